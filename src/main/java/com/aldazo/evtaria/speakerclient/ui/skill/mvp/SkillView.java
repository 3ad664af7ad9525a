/*
 * Renders the skill detail screen from views found in the hosting activity. init builds a
 * type-specific sub-view through SubSkillFactory, wires the layout in initView, and hands the list
 * item to the presenter. onLoadData then fills the header, intro and voice command cards, and may
 * run again when newer data arrives. Two modes share the screen: a simple container, and a detail
 * container listing all commands. The expand text switches to the detail container and a back
 * press returns to the simple one. Resume and destroy events are forwarded to the sub-view.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.mvp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.infoc.SkillDetailUrlReport;
import com.aldazo.evtaria.speakerclient.infoc.SmartHomeReporter;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;
import com.aldazo.evtaria.speakerclient.ui.skill.SkillActivity;
import com.aldazo.evtaria.speakerclient.ui.skill.SkillDetailData;
import com.aldazo.evtaria.speakerclient.ui.skill.subskill.SubSkillBase;
import com.aldazo.evtaria.speakerclient.ui.skill.subskill.SubSkillFactory;
import com.aldazo.evtaria.speakerclient.ui.skill.widget.DetailCardList;
import com.aldazo.evtaria.speakerclient.ui.skill.widget.ExpandTextView;
import com.aldazo.evtaria.speakerclient.ui.skill.widget.SimpleCardList;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;

/**
 *  DESC : 技能的界面实现
 */

public class SkillView extends SkillContract.View {

    /**
     * Mode values held in mViewMode; updateMode and onBackPressed only compare against
     * VIEW_MODE_SIMPLE.
     */
    private static int VIEW_MODE_SIMPLE = 1;
    private static int VIEW_MODE_DETAIL = 2;

    private static final String TAG_LIST_MORE = "tag_list_more";

    private Activity mActivity;
    private SimpleCardList mCardList;
    private ExpandTextView mDetail;
    private DetailCardList mDetailList;
    private TextView mName;
    private TextView mCompany;
    private TextView mTitle;
    private TextView mExpandText;
    private TextView mSkillType;
    private ViewGroup mSimpleContainer;
    private ViewGroup mDetailContainer;
    private ViewGroup mVoiceContainer;
    private ImageView mIcon;
    private TextView mRightTv;
    private FrameLayout mContentContainer;
    private RelativeLayout mInfoLayout;

    /**
     * Starts in simple mode, so onBackPressed returns false until the expand text has been tapped.
     */
    private int mViewMode = VIEW_MODE_SIMPLE;
    private SkillItemBean.DataBean mItemDataBean;
    /**
     * Null until the first onLoadData; updateMode checks it before restoring the title and guide
     * button.
     */
    private SkillDetailData mDataBean;

    public SkillView(SkillItemBean.DataBean itemDataBean) {
        super();
        mItemDataBean = itemDataBean;
    }

    private SubSkillBase mSubSkillView;
    /**
     * Read again inside the info click listener, so a later onLoadData changes where a click
     * leads.
     */
    private String mCompanyUrl = "";


    @Override
    public void init(SkillActivity activity, SkillItemBean.DataBean itemBean) {
        mActivity = activity;
        // The sub-view must exist before initView, which asks it for its container view and its
        // position choice, and then calls its own initView.
        mSubSkillView = SubSkillFactory.createSubSkillView(itemBean.getSkill_type());
        mSubSkillView.setSkillItemBean(itemBean);
        mSubSkillView.setActivity(mActivity);

        initView();
        getPresenter().init(itemBean);
        initLoadingHelper(mSimpleContainer);
    }

    @Override
    public void onLoadData(SkillDetailData bean) {
        mDataBean = bean;
        showContentView();

        mTitle.setText("详情");
        mName.setText(bean.getSkill_name());
        mCompany.setText(bean.getSkill_sh_company());
        // The > suffix is added only when neither the company nor its URL equals the empty string.
        if (!"".equals(bean.getSkill_sh_company()) && !"".equals(bean.getSkill_sh_company_url())) {
            mCompany.setText(bean.getSkill_sh_company() + ">");
        }
        mCompanyUrl = bean.getSkill_sh_company_url();
        // The listener is attached only for a non-empty URL and is never removed. It therefore
        // re-checks mCompanyUrl at click time, in case a later load cleared it.
        if (!("".equals(mCompanyUrl)) && mCompanyUrl != null) {
            mInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!("".equals(mCompanyUrl)) && mCompanyUrl != null && mCompany != null) {
                        HelpWebView.startWebViewActivity(mActivity, "", mCompanyUrl);
                        if (mName != null) {
                            SkillDetailUrlReport.report(mName.getText().toString());
                        }
                    }
                }
            });
        }

        mSkillType.setText(bean.getCategory_name());
        // An empty intro leaves mDetail's current text untouched.
        if (!TextUtils.isEmpty(bean.getSkill_intro())) {
            mDetail.setText(bean.getSkill_intro());
        }
        // Reloads the icon from the detail data, replacing the one initView loaded from the list
        // item with the same argument 20.
        ImageLoader.loadRoundImage(mDataBean.getSkill_icon_url(), 20, mIcon);
        if (bean.getOrder_words() != null && !bean.getOrder_words().isEmpty()) {
            // Cards are cleared first because onLoadData can run more than once, first for cached
            // data and then for changed network data.
            mCardList.removeAllViews();
            mCardList.setVisibility(View.VISIBLE);
            mDetailList.setVisibility(View.VISIBLE);
            mVoiceContainer.setVisibility(View.VISIBLE);
            for (String word : bean.getOrder_words()) {
                mCardList.addCard(word);
            }

            // The expand text, the only way into detail mode, is shown only when the full command
            // list is non-empty.
            if (bean.getOrder_words_all() != null && ! bean.getOrder_words_all().isEmpty()) {
                mExpandText.setVisibility(View.VISIBLE);
                mDetailList.setDetailCard(bean);
            } else {
                mExpandText.setVisibility(View.GONE);
            }

            // The sub-view is notified only when there are order words; otherwise the whole voice
            // section is hidden.
            mSubSkillView.onLoadData(mActivity);
            mSubSkillView.setSupportDeviceTips(bean.getSkill_support_device_tips());
        } else {
            mCardList.setVisibility(View.GONE);
            mDetailList.setVisibility(View.GONE);
            mVoiceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // From detail mode, a back press returns to simple mode and reports the press as handled;
        // in simple mode it returns false.
        if (mViewMode != VIEW_MODE_SIMPLE) {
            mViewMode = VIEW_MODE_SIMPLE;
            handled = true;
            updateMode();
        }
        return handled;
    }

    @Override
    public void onResume() {
        mSubSkillView.onResume(mActivity);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubSkillView.onDestroy();
    }

    private void initView() {

        mTitle = mActivity.findViewById(R.id.tv_title);
        // The toolbar back icon goes through the activity's back handling and does not call
        // onBackPressed here directly.
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        mName = mActivity.findViewById(R.id.name);
        mCompany = mActivity.findViewById(R.id.company);
        mInfoLayout = mActivity.findViewById(R.id.rl_info);
        mIcon = mActivity.findViewById(R.id.img_icon_logo);
        mDetail = mActivity.findViewById(R.id.detail);
        mCardList = mActivity.findViewById(R.id.card_list);
        mCardList.setClickCardListener(new SimpleCardList.OnClickCardListener() {
            @Override
            public void onClick(String tag, String text) {

            }
        });
        mSimpleContainer = mActivity.findViewById(R.id.skill_simple_container);
        mDetailContainer = mActivity.findViewById(R.id.skill_detail_container);
        mDetailList = mActivity.findViewById(R.id.skill_detail);
        mExpandText = mActivity.findViewById(R.id.skill_expand);
        // Switching to detail mode also sends the click report for matching skill types.
        mExpandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewMode = VIEW_MODE_DETAIL;
                updateMode();
                report();
            }
        });
        mVoiceContainer = mActivity.findViewById(R.id.voice_container);
        mSkillType = mActivity.findViewById(R.id.type);

        mContentContainer = mActivity.findViewById(R.id.skill_spec_container);

        // The guide button exists only for skill types the factory says need a guide. Otherwise
        // mRightTv stays null, hence the null checks in updateMode.
        if (SubSkillFactory.needGuide(mItemDataBean.getSkill_type())) {
            mRightTv = mActivity.findViewById(R.id.tv_right);
            mRightTv.setTextColor(mActivity.getApplication().getResources().getColorStateList(R.color.text_color_blue));
            mRightTv.setText(R.string.skill_intro);
            mRightTv.setVisibility(View.VISIBLE);
            mRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseWebViewFragment.startWebViewActivity(mActivity, "使用说明",
                            SubSkillFactory.getGuideUrl(mItemDataBean.getSkill_type()));
                }
            });
        }

        View containerView = mSubSkillView.getContainerView();
        // A sub-view without a container leaves the spec container empty. mDetail then gets a top
        // margin of dip2px(12) and a right margin of dip2px(20).
        if (containerView != null) {
            mContentContainer.addView(containerView);
        } else {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams)mDetail.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dip2px(mActivity, 12), DensityUtil.dip2px(mActivity, 20), 0);
            mDetail.setLayoutParams(layoutParams);
        }

        mDetail.setDataBean(mItemDataBean);
        ImageLoader.loadRoundImage(mItemDataBean.getSkill_icon_url(), 20, mIcon);
        // adjustContainerViewPos runs afterwards and replaces mDetail's layout params with a fresh
        // set that carries the same margins plus its position rules.
        adjustContainerViewPos();

        // The sub-view's own initView runs last, after its container, if any, is attached.
        mSubSkillView.initView(mActivity);
    }

    private void updateMode() {
        mSimpleContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.VISIBLE : View.GONE);
        mDetailContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.GONE : View.VISIBLE);
        // Returning to simple mode restores the title and guide button only after data has loaded.
        // Detail mode shows the all-commands title and hides the guide button.
        if (mViewMode == VIEW_MODE_SIMPLE) {
            if (mDataBean != null) {
                mTitle.setText("详情");
                if (mRightTv != null) {
                    mRightTv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mTitle.setText(R.string.all_voice_command);
            if (mRightTv != null) {
                mRightTv.setVisibility(View.GONE);
            }
        }
    }

    private void report() {
        int type = mItemDataBean.getSkill_type();
        // Reports only for skill types that the factory check accepts.
        if (SubSkillFactory.isMidea(type)) {
            SmartHomeReporter.reportClickAction("7");
        }
    }

    /**
     * 对不同的子视图，对父视图进行一定的调整
     */
    private void adjustContainerViewPos() {

        // Both of these params are created fresh, while bottomParams reuses the voice container's
        // existing params and gains a BELOW rule.
        RelativeLayout.LayoutParams textParam
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams containerParam
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams bottomParams
                = (RelativeLayout.LayoutParams) mVoiceContainer.getLayoutParams();

        // The intro text lines up with the icon's left edge and gets margins of dip2px(12) on top
        // and dip2px(20) on the right.
        textParam.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_icon_logo);
        textParam.setMargins(0, DensityUtil.dip2px(mActivity, 12), DensityUtil.dip2px(mActivity, 20), 0);

        // When isContainerViewAbove is true, the vertical order is skill_spet, intro text, spec
        // container, voice section. Otherwise it is skill_spet, spec container, intro text, voice
        // section.
        if (mSubSkillView.isContainerViewAbove()) {
            textParam.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            containerParam.addRule(RelativeLayout.BELOW, R.id.detail);
            bottomParams.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
        } else {
            textParam.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
            containerParam.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            bottomParams.addRule(RelativeLayout.BELOW, R.id.detail);
        }

        mContentContainer.setLayoutParams(containerParam);
        mDetail.setLayoutParams(textParam);
        mVoiceContainer.setLayoutParams(bottomParams);
    }
}

/*
 * Drives a skill detail screen. init picks a sub-skill from the register by skill type, binds the
 * activity's views and asks the presenter to load data, which comes back through onLoadData to
 * fill the name, company, intro, icon and voice-command cards. The screen switches between a
 * simple scrolling mode and a detail list of all voice commands, tracked in mViewMode. The expand
 * text enters detail mode, and onBackPressed returns to simple mode before letting the activity
 * handle back. Activity result, resume and destroy are forwarded to the chosen sub-skill and
 * return early when none was found; init must run before the other callbacks, since they read
 * mActivity and mSubSkillView.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkill;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.SkillDetailUrlReport;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DoubleClickChecker;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.ui.baselibrary.widget.DetailCardList;
import com.sdk.orion.ui.baselibrary.widget.ExpandTextView;
import com.sdk.orion.ui.baselibrary.widget.ListenableScrollView;
import com.sdk.orion.ui.baselibrary.widget.RoundAngleImageView;
import com.sdk.orion.ui.baselibrary.widget.SimpleCardList;

public class OrionSkillView extends OrionSkillContract.View {

    private static final String TAG_LIST_MORE = "tag_list_more";

    /**
     * The two screen modes; mViewMode starts in simple mode and updateMode reads it to decide
     * which container is visible.
     */
    private  static int VIEW_MODE_SIMPLE = 1;
    private  static int VIEW_MODE_DETAIL = 2;
    private int mViewMode = VIEW_MODE_SIMPLE;


    private TextView mTitle;
    private TextView mName;
    private TextView mCompany;

    private RoundAngleImageView mIcon;
    private RoundAngleImageView mTitleIcon;
    private TextView mSkillType;

    private SimpleCardList mCardList;
    private DetailCardList mDetailList;
    private ExpandTextView mDetail;
    private TextView mExpandText;

    private ViewGroup mVoiceContainer;
    private FrameLayout mContentContainer;
    private ViewGroup mDetailContainer;
    private ListenableScrollView mSimpleContainer;
    /**
     * Set in init and used for every view lookup, so init must run before initView or any listener
     * fires.
     */
    private Activity mActivity;
    /**
     * Chosen in init from the register; it stays null when the item bean is null or no sub-skill
     * is registered for the type.
     */
    private OrionISubSkill mSubSkillView;
    /**
     * List item passed to the constructor; onLoadData back-fills its name and icon URL when they
     * are empty.
     */
    private SkillListBean.DataBean mItemDataBean;
    /**
     * Detail data from the latest onLoadData; in simple mode updateMode stops after swapping
     * containers while this is still null.
     */
    private SkillDetailData.DataBean mDataBean;
    private View mFactoryInfoLayout;

    private TextView mRightTv;

    public OrionSkillView(SkillListBean.DataBean itemDataBean) {
        mItemDataBean = itemDataBean;
    }


    /**
     * Kept in a field so the company click listener reads the URL stored by the latest load.
     */
    private String mCompanyUrl = "";

    /**
     * Set by the scroll listener; updateMode reuses it to restore the small title icon when
     * returning to simple mode.
     */
    private boolean mSmallIconNeedShow = false;

    @Override
    public void init(OrionSkillActivity activity, SkillListBean.DataBean itemDataBean) {
        mActivity = activity;
        // A null bean returns before any sub-skill is chosen, so mSubSkillView stays null and the
        // later callbacks do nothing.
        if(itemDataBean == null){
            return;
        }

        int skillType = itemDataBean.getSkill_type();
        //智能家居技能按授权类型选择子技能
        if (1 == itemDataBean.getIs_smarthome()) {
          // Auth types "1" to "4" replace the skill type with a fixed register key, for example a
          // smart-home item with auth type "2" looks up key 13; any other auth type keeps
          // getSkill_type.
          switch (itemDataBean.getAuth_type()){
              case "1":
                  skillType = 10;
                  break;
              case "2":
                  skillType = 13;
                  break;
              case "3":
                  skillType = 31;
                  break;
              case "4":
                  skillType = 16;
                  break;
          }
        }
        mSubSkillView = OrionSkillRegister.getInstance().getSubSkill(skillType);
        // Without a registered sub-skill the screen cannot be built, so the activity is closed
        // instead.
        if (mSubSkillView == null) {
            activity.finish();
            return;
        }
        // The sub-skill gets the bean and activity before initView, because initView calls its
        // getContainerView and initView.
        mSubSkillView.setSkillItemBean(itemDataBean);
        mSubSkillView.setActivity(mActivity);
        initView();
        //数据加载
        getPresenter().init(itemDataBean);
        // The loading helper covers the simple container until onLoadData calls showContentView.
        initLoadingHelper(mSimpleContainer);

    }


    @Override
    public void initSkillViewData(){
        // No null check here, so this relies on init having found a sub-skill.
        mSubSkillView.initExtraData();
    }

    private void initView() {
        mTitle = (TextView) mActivity.findViewById(R.id.tv_title);
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the back action while the activity is already finishing.
                if (!mActivity.isFinishing()) {
                    mActivity.onBackPressed();
                }
            }
        });
        mName = (TextView) mActivity.findViewById(R.id.name);
        mCompany = (TextView) mActivity.findViewById(R.id.company);
        mFactoryInfoLayout = mActivity.findViewById(R.id.ll_factory_info);
        mIcon = (RoundAngleImageView) mActivity.findViewById(R.id.img_icon_logo);
        mIcon.setRoundValueDp(32f);
        mTitleIcon = (RoundAngleImageView) mActivity.findViewById(R.id.iv_title_logo);
        mTitleIcon.setRoundValueDp(12f);
        mDetail = (ExpandTextView) mActivity.findViewById(R.id.detail);
        mCardList = (SimpleCardList) mActivity.findViewById(R.id.card_list);
        mSimpleContainer = (ListenableScrollView) mActivity.findViewById(R.id.skill_simple_container);
        mSimpleContainer.setOnScrollListener(new ListenableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // The threshold is 80dp in pixels; at a density of 2 that is 160px, so a scroll y
                // of 200 shows the small icon and 100 hides it. Showing is limited to simple mode,
                // hiding happens in either mode.
                mSmallIconNeedShow = y > DensityUtil.dip2px(mActivity, 80f);
                if (mSmallIconNeedShow && mTitleIcon.getVisibility() != View.VISIBLE && mViewMode == VIEW_MODE_SIMPLE) {
                    mTitleIcon.setVisibility(View.VISIBLE);
                } else if (!mSmallIconNeedShow && View.GONE != mTitleIcon.getVisibility()) {
                    mTitleIcon.setVisibility(View.GONE);
                }
            }
        });
        mDetailContainer = (ViewGroup) mActivity.findViewById(R.id.skill_detail_container);
        mDetailList = (DetailCardList) mActivity.findViewById(R.id.skill_detail);
        mExpandText = (TextView) mActivity.findViewById(R.id.skill_expand);
        mExpandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expand text switches to the full voice-command list; onBackPressed
                // switches back.
                mViewMode = VIEW_MODE_DETAIL;
                updateMode();
            }
        });

        mVoiceContainer = (ViewGroup) mActivity.findViewById(R.id.voice_container);
        mSkillType = (TextView) mActivity.findViewById(R.id.type);
        mContentContainer = (FrameLayout) mActivity.findViewById(R.id.skill_spec_container);
        mRightTv = (TextView) mActivity.findViewById(R.id.tv_right);
        // The right text starts visible for simple mode; updateMode hides it in detail mode.
        mRightTv.setVisibility(View.VISIBLE);
        View containerView = mSubSkillView.getContainerView();
        // The sub-skill may supply no container view, in which case the spec container stays
        // empty.
        if (containerView != null) {
            mContentContainer.addView(containerView);
        }

        // Header views are filled from the list bean before details arrive; the large icon falls
        // back to the default drawable, and onLoadData reloads it from the detail URL.
        mDetail.setDataBean(mItemDataBean);
        ImageLoader.loadImage(mItemDataBean.getSkill_icon_url(), R.drawable.orion_sdk_skill_icon_default, mIcon);
        ImageLoader.loadImage(mItemDataBean.getSkill_icon_url(), mTitleIcon);
        mSubSkillView.initView(mActivity);
        // The sub-skill decides whether the divider and the intro text are shown.
        if (mSubSkillView.isDividerAndExpandTvVisible()) {
            mActivity.findViewById(R.id.skill_spet).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.detail).setVisibility(View.VISIBLE);
        } else {
            mActivity.findViewById(R.id.skill_spet).setVisibility(View.GONE);
            mActivity.findViewById(R.id.detail).setVisibility(View.GONE);
        }
    }

    private void adjustContainerViewPos() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The voice container keeps its existing params, so its earlier rules stay, while the
        // other two views get fresh params that drop any earlier rules.
        RelativeLayout.LayoutParams voiceParams = (RelativeLayout.LayoutParams) mVoiceContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_icon_logo);
        layoutParams.setMargins(0, DensityUtil.dip2px(mActivity, 12f), DensityUtil.dip2px(mActivity, 20f), 0);
        // When true the vertical order is divider, intro, spec container, voice; otherwise it is
        // divider, spec container, intro, voice.
        if (mSubSkillView.isContainerViewAbove()) {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            contentParams.addRule(RelativeLayout.BELOW, R.id.detail);
            voiceParams.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
            contentParams.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            voiceParams.addRule(RelativeLayout.BELOW, R.id.detail);
        }
        mContentContainer.setLayoutParams(contentParams);
        mDetail.setLayoutParams(layoutParams);
        mVoiceContainer.setLayoutParams(voiceParams);
    }

    /**
     * 根据不同的模式分别进行不同的view初始化
     */
    private void updateMode() {
        // Any exception from the view updates is printed and swallowed, so a mode switch never
        // crashes the screen.
        try {
            if (mSubSkillView == null) {
                return;
            }
            // Exactly one of the simple and detail containers is visible at a time.
            mSimpleContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.VISIBLE : View.GONE);
            mDetailContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.GONE : View.VISIBLE);
            if (mViewMode == VIEW_MODE_SIMPLE) {
                // Before data loads, switching to simple mode only swaps containers and leaves the
                // title and right text untouched.
                if (mDataBean == null) {
                    return;
                }
                if (mSmallIconNeedShow && mTitleIcon.getVisibility() != View.VISIBLE) {
                    mTitleIcon.setVisibility(View.VISIBLE);
                }
                mTitle.setVisibility(View.GONE);
                if (mRightTv != null) {
                    mRightTv.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTitleIcon.getVisibility() == View.VISIBLE) {
                    mTitleIcon.setVisibility(View.GONE);
                }
                // On platform type 1 the title is left as it is.
                if (1 == OrionResConfig.getPlatformType()) {
                    //该平台的title特殊处理一下，下发的数据太长有省略号
                } else {
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setText(R.string.orion_sdk_all_voice_command);
                }
                if (mRightTv != null) {
                    mRightTv.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the activity run its default back handling; true consumes the press
        // after leaving detail mode.
        if (mViewMode == VIEW_MODE_SIMPLE) {
            return false;
        }
        mViewMode = VIEW_MODE_SIMPLE;
        updateMode();
        return true;
    }

    @Override
    public void onLoadData(SkillDetailData.DataBean data) {
        if(mSubSkillView == null){
            return;
        }
        // The sub-skill receives the data before this view stores it and fills its own fields.
        mSubSkillView.dataLoaded(data);
        mDataBean = data;
        showContentView();
        mTitle.setVisibility(View.GONE);
        mName.setText(data.getSkill_name());
        // Back-fills an empty name on the list item from the detail data.
        if(mItemDataBean != null && TextUtils.isEmpty(mItemDataBean.getSkill_name())){
            mItemDataBean.setSkill_name(data.getSkill_name());
        }
        mCompany.setText(data.getSkill_sh_company());
        if (TextUtils.isEmpty(data.getSkill_sh_company())) {
            mCompany.setVisibility(View.GONE);
        } else {
            mCompany.setVisibility(View.VISIBLE);
            // The ">" marker is added only when a company URL exists, so company "X" with a URL
            // shows "X>".
            if (!TextUtils.isEmpty(data.getSkill_sh_company_url())) {
                mCompany.setText(data.getSkill_sh_company() + ">");
            }
        }
        mCompanyUrl = data.getSkill_sh_company_url();
        // The click listener is attached only for a non-empty URL; otherwise the factory info row
        // gets no listener here.
        if (!"".equals(mCompanyUrl) && mCompanyUrl != null) {
            mFactoryInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when the double-click checker rejects the tap, then opens the
                    // company page in the web view and reports the click.
                    if (!DoubleClickChecker.check(this)) return;
                    if (!"".equals(mCompanyUrl) && mCompanyUrl != null && mCompany != null) {
                        OrionWebViewPage.startWebViewActivity(mActivity, "", mCompanyUrl);
                        //上报点击
                        if(mName != null){
                            SkillDetailUrlReport.report(mName.getText().toString());
                        }
                    }
                }
            });
        }
        mSkillType.setText(data.getCategory_name());
        // An empty intro keeps the text set from the list bean in initView.
        if(!TextUtils.isEmpty(data.getSkill_intro())){
            mDetail.setText(data.getSkill_intro());
        }
        //避免下发url错误，图标没有
        if(TextUtils.isEmpty(mItemDataBean.getSkill_icon_url())){
            mItemDataBean.setSkill_icon_url(data.getSkill_icon_url());
        }
        // Reloads the large icon from the detail URL, this time without a default drawable.
        ImageLoader.loadImage(data.getSkill_icon_url(), mIcon);
        // With no order words the card list, detail list and voice container are all hidden, and
        // the sub-skill's onLoadData and device tips are skipped.
        if (data.getOrder_words() == null || data.getOrder_words().isEmpty()) {
            mCardList.setVisibility(View.GONE);
            mDetailList.setVisibility(View.GONE);
            mVoiceContainer.setVisibility(View.GONE);
        } else {
            // Clearing first keeps repeated loads from duplicating cards.
            mCardList.removeAllViews();
            for (String word : data.getOrder_words()) {
                mCardList.addCard(word);
            }
            // The expand text appears only when a full list of order words exists to show in
            // detail mode.
            if (data.getOrder_words_all() == null || data.getOrder_words_all().isEmpty()) {
                mExpandText.setVisibility(View.GONE);

            } else {
                mExpandText.setVisibility(View.VISIBLE);
                //展开详情
                mDetailList.setDetailCard(data);
            }
            mSubSkillView.onLoadData(mActivity);
            //设置哪些设备支持可命令控制
            mSubSkillView.setSupportDeviceTips(data.getSkill_support_device_tips());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( mSubSkillView == null){
            return;
        }
        mSubSkillView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        if( mSubSkillView == null){
            return;
        }
        mSubSkillView.onResume(mActivity);
    }

    @Override
    public void onDestroy() {
        // The base class is cleaned up first, then the sub-skill if one was chosen.
        super.onDestroy();
        if( mSubSkillView == null){
            return;
        }
        mSubSkillView.onDestroy();
    }

}

/*
 * Drives the skill detail screen for one skill: it binds the activity's views, hands
 * skill-specific behaviour to a sub-skill view looked up by skill id, and fills the page when the
 * presenter delivers a detail bean. Control runs init, then initView, then the presenter's init.
 * Later, onLoadData stores the bean in mDataBean, which the click handlers and the feedback and
 * update-history navigations read. A simple/detail mode flag decides which container is visible,
 * and back presses fold detail mode back to simple. Lifecycle and activity-result calls are
 * forwarded to the sub-skill view, and showDialog uses isDialogShow so only one upgrade prompt is
 * open at a time.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.lib.skillbase.OrionSkillCenterActivity;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.adapter.OrionQueryAdapter;
import com.sdk.orion.lib.skillbase.fragment.OrionSkillFeedbackFragment;
import com.sdk.orion.lib.skillbase.fragment.OrionSkillUpdateHistoryFragment;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkillCenter;
import com.sdk.orion.lib.skillbase.utils.OrionTimeTransformUtils;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.infoc.SkillDetailUrlReport;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.DoubleClickChecker;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.ui.baselibrary.widget.ExpandTextView;
import com.sdk.orion.ui.baselibrary.widget.ListenableScrollView;
import com.sdk.orion.ui.baselibrary.widget.OrionRatingBar;
import com.sdk.orion.ui.baselibrary.widget.RoundAngleImageView;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.OrionSpeakerMode;

/**
 * Acts as the contract's view half and as the one click listener for the views wired in initView
 * and onLoadData, dispatching by view id in onClick.
 */
public class OrionSkillCenterView extends OrionSkillCenterContract.View implements View.OnClickListener {

    private static final String TAG_LIST_MORE = "tag_list_more";
    private Activity mActivity;
    private TextView mTitle;
    private TextView mRightTv;
    private TextView mName;
    private TextView mCompany;
    private View mFactoryInfoLayout;
    private Button mBindAccountBtn;
    private TextView mFeedbackBtn;
    private RoundAngleImageView mIcon;
    private TextView mScoreTv;
    private TextView mTankingTv;
    private TextView mSoreUserTv;
    private TextView mCurrentVersionTv;
    private TextView mUpdateTimeTv;
    private TextView mUpdateHistoryTv;
    private TextView mMorePlayTv;
    private RecyclerView mRecyclerView;
    private OrionQueryAdapter mOrionSkillQueryAdapter;
    private TextView mSkillScoreTv;
    private TextView mScoreTotalTv;
    private View mScorePressView;
    private RelativeLayout mUpdateLayout;
    private RelativeLayout mPlayLayout;
    private ExpandTextView mUpdateInfoLayout;
    private ExpandTextView mUseInfoLayout;
    private OrionRatingBar mRatingBar;
    private OrionRatingBar mSkillStartBar;
    private OrionRatingBar mSkillStartBigBar;


    /**
     * Starts empty and is overwritten by onLoadData with the bean's company URL, which may be
     * null; the factory-info click opens a web page only when it is neither null nor empty.
     */
    private String mCompanyUrl = "";
    private ListenableScrollView mSimpleContainer;//简单模式包含内容
    private ViewGroup mDetailContainer;//详细配置模式包含内容
    private ViewGroup mVoiceContainer;//声音配置模式包含内容
    private FrameLayout mContentContainer;//技能自定义配置选项包含内容

    /**
     * Skill-specific delegate from the register. It stays null when init got a null item or found
     * no registered entry, and the lifecycle methods below then return early.
     */
    private OrionISubSkillCenter mSubSkillView;

    /**
     * Null until onLoadData runs; after that the feedback and history navigations send its skill
     * id, and the more-usage click reads its usage list.
     */
    private SkillCenterDetailBean mDataBean;
    private SkillCenterBean.SkillCollect mItemDataBean;

    /**
     * Holds VIEW_MODE_SIMPLE or VIEW_MODE_DETAIL; the constructor starts in simple mode and
     * onBackPressed returns there.
     */
    private int mViewMode;
    private static int VIEW_MODE_SIMPLE = 1;
    private static int VIEW_MODE_DETAIL = 2;
    /**
     * Once true it stays true, so later loads also pass the usage list to the adapter in its
     * expanded form.
     */
    private boolean isExpand = false;
    /**
     * Set before a dialog is built and cleared by that dialog's button handlers; while it is set,
     * showDialog returns at once.
     */
    private boolean isDialogShow;

    /**
     * Keeps only the item; views are bound later in init, once an activity is supplied.
     */
    public OrionSkillCenterView(SkillCenterBean.SkillCollect itemData) {
        mViewMode = VIEW_MODE_SIMPLE;
        mItemDataBean = itemData;
    }

    /**
     * A null item leaves only the activity stored, and an unregistered skill id finishes the
     * activity. Otherwise the sub-skill gets the item and activity before initView, because
     * initView adds its container view and calls its initView. The presenter is started before the
     * loading helper is attached to the simple container.
     */
    @Override
    public void init(OrionSkillCenterActivity activity, SkillCenterBean.SkillCollect itemData) {
        mActivity = activity;
        if (itemData == null) {
            return;
        }
        mSubSkillView = OrionSkillRegister.getInstance().getSubSkillCenter(itemData.getSkillId());
        if (mSubSkillView == null) {
            activity.finish();
            return;
        }
        mSubSkillView.setSkillItemBean(itemData);
        mSubSkillView.setActivity(mActivity);
        initView();
        getPresenter().init(itemData);
        initLoadingHelper(mSimpleContainer);
    }

    /**
     * Places the skill-specific container and the voice container below different anchors
     * depending on the sub-skill. For example, when isContainerViewAbove is true the content
     * container goes below the detail view and the voice container below the content container;
     * otherwise content goes below skill_spet and voice below detail.
     */
    private void adjustContainerViewPos() {
        RelativeLayout.LayoutParams steupSkillViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams detailSkillViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reuses the voice container's existing params, so the rule added below builds on what the
        // layout already set.
        RelativeLayout.LayoutParams voiceSkillViewLp = (RelativeLayout.LayoutParams) mVoiceContainer.getLayoutParams();
        steupSkillViewLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_icon_logo);
        steupSkillViewLp.setMargins(0, DensityUtil.dip2px(mActivity, 12), DensityUtil.dip2px(mActivity, 20), 0);
        if (mSubSkillView.isContainerViewAbove()) {
            steupSkillViewLp.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            detailSkillViewLp.addRule(RelativeLayout.BELOW, R.id.detail);
            voiceSkillViewLp.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
        } else {
            steupSkillViewLp.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
            detailSkillViewLp.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            voiceSkillViewLp.addRule(RelativeLayout.BELOW, R.id.detail);
        }
        mContentContainer.setLayoutParams(detailSkillViewLp);
        mVoiceContainer.setLayoutParams(voiceSkillViewLp);
    }

    @Override
    public void initSkillViewData() {
        mSubSkillView.initExtraData();
    }

    /**
     * Returns false in simple mode so the activity handles back itself; in detail mode it consumes
     * the press and switches back to simple.
     */
    @Override
    public boolean onBackPressed() {
        if (mViewMode == VIEW_MODE_SIMPLE) {
            return false;
        }
        mViewMode = VIEW_MODE_SIMPLE;
        updateMode();
        return true;
    }

    /**
     * Shows exactly one of the simple and detail containers, chosen by the mode. In simple mode
     * the title is hidden and the right text shown, but only once data has loaded; without data it
     * returns right after toggling the containers. Any exception is printed and swallowed.
     */
    private void updateMode() {
        try {
            if (mSubSkillView == null) {
                return;
            }
            mSimpleContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.VISIBLE : View.GONE);
            mDetailContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.GONE : View.VISIBLE);
            if (mViewMode == VIEW_MODE_SIMPLE) {
                if (mDataBean == null) {
                    return;
                }
                mTitle.setVisibility(View.GONE);
                if (mRightTv != null) {
                    mRightTv.setVisibility(View.VISIBLE);
                }
            } else {
                if (mRightTv != null) {
                    mRightTv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds every view by id from the activity, so it must run after the activity's content view
     * is set; an id missing from the layout that is used below leads to a NullPointerException.
     */
    private void initView() {
        mTitle = mActivity.findViewById(R.id.tv_title);
        mName = mActivity.findViewById(R.id.name);
        mCompany = mActivity.findViewById(R.id.company);
        mFactoryInfoLayout = mActivity.findViewById(R.id.ll_factory_info);
        mBindAccountBtn = mActivity.findViewById(R.id.btn_bind_account);
        mFeedbackBtn = mActivity.findViewById(R.id.btn_feedback);

        mIcon = mActivity.findViewById(R.id.img_icon_logo);
        mIcon.setRoundValueDp(1);

        mScoreTv = mActivity.findViewById(R.id.tv_score);
        mTankingTv = mActivity.findViewById(R.id.tv_ranking);
        mSoreUserTv = mActivity.findViewById(R.id.tv_score_user);

        mCurrentVersionTv = mActivity.findViewById(R.id.tv_version);
        mUpdateTimeTv = mActivity.findViewById(R.id.tv_update_time);
        mUpdateHistoryTv = mActivity.findViewById(R.id.tv_update_history);

        mMorePlayTv = mActivity.findViewById(R.id.tv_more_play);
        mRecyclerView = mActivity.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mOrionSkillQueryAdapter = new OrionQueryAdapter(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mOrionSkillQueryAdapter);
        // With nested scrolling off, the list scrolls together with the enclosing scroll container
        // rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        mSkillScoreTv = mActivity.findViewById(R.id.tv_skill_score);
        mScoreTotalTv = mActivity.findViewById(R.id.tv_score_total);
        mScorePressView = mActivity.findViewById(R.id.view_press);

        mUpdateLayout = mActivity.findViewById(R.id.layout_update);
        mPlayLayout = mActivity.findViewById(R.id.layout_play);
        mUpdateInfoLayout = mActivity.findViewById(R.id.tv_update_info);
        mUseInfoLayout = mActivity.findViewById(R.id.tv_use_info);

        mRatingBar = mActivity.findViewById(R.id.tb_star);
        mSkillStartBar = mActivity.findViewById(R.id.tb_skill_start);
        mSkillStartBigBar = mActivity.findViewById(R.id.tb_skill_start_big);
        // Only the big star bar reports rating changes; a new rating opens the feedback page with
        // that score.
        mSkillStartBigBar.setOnRatingChangeListener(mRatingChangeListener);

        mSimpleContainer = mActivity.findViewById(R.id.skill_simple_container);
        mSimpleContainer.setOnScrollListener(new ListenableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        mDetailContainer = mActivity.findViewById(R.id.skill_detail_container);
        mVoiceContainer = mActivity.findViewById(R.id.voice_container);
        mContentContainer = mActivity.findViewById(R.id.skill_spec_container);

        mRightTv = mActivity.findViewById(R.id.tv_right);
        mRightTv.setVisibility(View.VISIBLE);

        // A null container view leaves the spec container empty, but the sub-skill's initView
        // still runs.
        View contentView = mSubSkillView.getContainerView();
        if (contentView != null) {
            mContentContainer.addView(contentView);
        }
        mSubSkillView.initView(mActivity);

        // These views, the back arrow, and the factory-info layout wired in onLoadData all share
        // this object's onClick.
        mMorePlayTv.setOnClickListener(this);
        mFeedbackBtn.setOnClickListener(this);
        mBindAccountBtn.setOnClickListener(this);
        mUpdateHistoryTv.setOnClickListener(this);

        mScorePressView.setOnClickListener(this);

        mActivity.findViewById(R.id.iv_left).setOnClickListener(this);

        //区分跳过评分
        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile()
                || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
            // In any of the five speaker modes checked above, the rating, feedback and big-star
            // sections are hidden; in every other mode they are shown. onLoadData repeats the same
            // check to hide the update section.
            mActivity.findViewById(R.id.layout_sore).setVisibility(View.GONE);
            mActivity.findViewById(R.id.view_line).setVisibility(View.GONE);
            mActivity.findViewById(R.id.layout_skill_feedback).setVisibility(View.GONE);
            mActivity.findViewById(R.id.layout_score).setVisibility(View.GONE);
            mActivity.findViewById(R.id.layout_skill_star_big).setVisibility(View.GONE);
        } else {
            mActivity.findViewById(R.id.layout_sore).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.layout_skill_feedback).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.layout_score).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.layout_skill_star_big).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The factory-info branch must pass the double-click check, then opens the company URL
        // only when it is set. The more-usage branch expands the list once and ignores later taps.
        int id = view.getId();
        if (id == R.id.iv_left) {
            // Skips the back call while the activity is already finishing.
            if (!mActivity.isFinishing()) {
                mActivity.onBackPressed();
            }
        } else if (id == R.id.ll_factory_info) {
            if (!DoubleClickChecker.check(this)) {
                return;
            }
            if (!"".equals(mCompanyUrl) && mCompanyUrl != null) {
                if (mCompany != null) {
                    OrionWebViewPage.startWebViewActivity(mActivity, "", mCompanyUrl);
                    if (mName != null) {
                        SkillDetailUrlReport.report(mName.getText().toString());
                    }
                }
            }
        } else if (id == R.id.btn_bind_account) {
        } else if (id == R.id.tv_more_play) {
            // Returns on repeat taps, since isExpand is never reset.
            if (isExpand) {
                return;
            }
            isExpand = true;
            mOrionSkillQueryAdapter.setDataList(isExpand, mDataBean.getSkillUsage());
        } else if (id == R.id.btn_feedback) {
            // Both feedback entries open the feedback page with score 0, unlike the star bar,
            // which passes the chosen rating.
            toSkillFeedBackPage(0);
        } else if (id == R.id.tv_update_history) {
            //查看更新历史
            toSkillUpdateHistoryPage();
        } else if (id == R.id.view_press) {
            toSkillFeedBackPage(0);
        }
    }

    /**
     * Builds the fragment-host intent for the feedback page. Before data has loaded the bundle is
     * empty, so even the score is left out. Example: choosing 4 stars puts skill_score 4 next to
     * the bean's id and version.
     */
    private void toSkillFeedBackPage(int currNum) {
        Bundle bundle = new Bundle();
        if (mDataBean != null) {
            bundle.putString("skill_id", mDataBean.getSkillId());
            bundle.putString("skill_version", mDataBean.getSkillVersion());
            bundle.putInt("skill_score", currNum);
        }
        mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity
                , OrionSkillFeedbackFragment.class, "", false, true, bundle));
    }

    /**
     * Uses the same host intent for update history, carrying only the skill id and only once data
     * has loaded.
     */
    private void toSkillUpdateHistoryPage() {
        Bundle bundle = new Bundle();
        if (mDataBean != null) {
            bundle.putString("skill_id", mDataBean.getSkillId());
        }
        mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity
                , OrionSkillUpdateHistoryFragment.class, "", false, true, bundle));
    }

    /**
     * Casting truncates the float rating, so 3.5 is sent as 3.
     */
    private OrionRatingBar.OnRatingChangeListener mRatingChangeListener = new OrionRatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(float RatingCount) {
            //跳转反馈页面+传递技能评分
            toSkillFeedBackPage((int) RatingCount);
        }
    };

    /**
     * Does nothing when no sub-skill exists. Otherwise the sub-skill sees the new bean before this
     * view stores it and fills the header, score, version and description fields. The sub-skill's
     * onLoadData runs after those fields are set, and the update and play sections are re-anchored
     * last.
     */
    @Override
    public void onLoadData(SkillCenterDetailBean dataBean) {
        if (mSubSkillView == null) {
            return;
        }
        mSubSkillView.dataLoaded(dataBean);
        mDataBean = dataBean;
        showContentView();
        // The more button appears only when there are over three usage entries; with three or
        // fewer, or a null list, it is hidden. Example: five entries show it.
        boolean showMore = mDataBean.getSkillUsage() != null && mDataBean.getSkillUsage().size() > 3;
        mMorePlayTv.setVisibility(showMore ? View.VISIBLE : View.GONE);
        mOrionSkillQueryAdapter.setDataList(isExpand, mDataBean.getSkillUsage());
        mName.setText(mDataBean.getSkillName());
        // Copies the detail's name into the item only when the item had none, so a name already
        // present is kept.
        if (mItemDataBean != null && TextUtils.isEmpty(mItemDataBean.getSkillName())) {
            mItemDataBean.setSkill_name(mDataBean.getSkillName());
        }
        mCompany.setText(mDataBean.getSkillCompany());
        //技能厂商信息
        if (TextUtils.isEmpty(mDataBean.getSkillCompany())) {
            mCompany.setVisibility(View.GONE);
        } else {
            mCompany.setVisibility(View.VISIBLE);
            // A trailing '>' is appended when a URL exists, and only when the company text itself
            // is not empty.
            if (!TextUtils.isEmpty(mDataBean.getSkillCompanyUrl())) {
                mCompany.setText(mDataBean.getSkillCompany() + ">");
            }
        }
        mCompanyUrl = mDataBean.getSkillCompanyUrl();
        // The click listener is attached only when a URL exists, and no branch here removes it on
        // a later load.
        if (!"".equals(mCompanyUrl) && mCompanyUrl != null) {
            mFactoryInfoLayout.setOnClickListener(this);
        }
        ImageLoader.loadImage(mDataBean.getSkillIcon(), mIcon);
        mScoreTv.setText(String.valueOf(mDataBean.getSkillScore()));
        mRatingBar.setStar(mDataBean.getSkillScore());
        mTankingTv.setText(String.format(mActivity.getResources().getString(R.string.orion_sdk_skill_detail_ranking), mDataBean.getSkillNo()));
        // The score count arrives as a string and is parsed to choose between the no-score text
        // and the formatted count; a non-numeric value throws NumberFormatException here.
        if (Integer.parseInt(mDataBean.getScoreNum()) == 0) {
            mSoreUserTv.setText(mActivity.getResources().getString(R.string.orion_sdk_skill_score_no));
        } else {
            mSoreUserTv.setText(String.format(mActivity.getResources().getString(R.string.orion_sdk_skill_detail_score_num), mDataBean.getScoreNum()));
        }
        mCurrentVersionTv.setText(String.format(mActivity.getResources().getString(R.string.orion_sdk_skill_detail_version), mDataBean.getSkillVersion()));
        mUpdateTimeTv.setText(OrionTimeTransformUtils.getTimeFormatText(mDataBean.getSkillVersionUpdateTime()));

        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile()
                || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
            mUpdateLayout.setVisibility(View.GONE);
        }

        mUpdateInfoLayout.setText(mDataBean.getSkillVersionInfo());
        mUseInfoLayout.setText(mDataBean.getSkillIntroduce());
        mSkillScoreTv.setText(String.valueOf(mDataBean.getSkillScore()));
        mSkillStartBar.setStar(mDataBean.getSkillScore());
        // The bind-account button shows for every login value except the string "0", null
        // included.
        mBindAccountBtn.setVisibility(!"0".equals(mDataBean.getSkillLogin()) ? View.VISIBLE : View.GONE);
        if (Integer.parseInt(mDataBean.getScoreNum()) == 0) {
            mScoreTotalTv.setText(mActivity.getResources().getString(R.string.orion_sdk_skill_score_no));
        } else {
            mScoreTotalTv.setText(String.format(mActivity.getResources().getString(R.string.orion_sdk_skill_detail_user), mDataBean.getScoreNum()));
        }
        mSubSkillView.onLoadData(mActivity);

        RelativeLayout.LayoutParams steupSkillViewLp = (RelativeLayout.LayoutParams) mUpdateLayout.getLayoutParams();
        RelativeLayout.LayoutParams voiceSkillViewLp = (RelativeLayout.LayoutParams) mPlayLayout.getLayoutParams();
        // When getSkillUpdate is 0, the play section sits below the score section with a 20dp top
        // margin, and the update section sits below the big star bar with a 20dp bottom margin.
        // Otherwise play goes below update, and update goes below the score section.
        if (mDataBean.getSkillUpdate() == 0) {
            voiceSkillViewLp.addRule(RelativeLayout.BELOW, R.id.layout_sore);
            steupSkillViewLp.addRule(RelativeLayout.BELOW, R.id.layout_skill_star_big);
            steupSkillViewLp.setMargins(0, 0, 0, DensityUtil.dip2px(mActivity.getApplicationContext(), 20));
            voiceSkillViewLp.setMargins(0, DensityUtil.dip2px(mActivity.getApplicationContext(), 20), 0, 0);

        } else {
            voiceSkillViewLp.addRule(RelativeLayout.BELOW, R.id.layout_update);
            steupSkillViewLp.addRule(RelativeLayout.BELOW, R.id.layout_sore);

        }
        // Setting the params back makes the layout apply the rules added above.
        mPlayLayout.setLayoutParams(voiceSkillViewLp);
        mUpdateLayout.setLayoutParams(steupSkillViewLp);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSubSkillView == null) {
            return;
        }
        mSubSkillView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resets the big star bar to zero each time the page resumes, so the last rating chosen before
     * opening feedback is cleared. It then reports the page view and forwards the resume to the
     * sub-skill.
     */
    @Override
    public void onResume() {
        if (mSubSkillView == null) {
            return;
        }
        if (mItemDataBean != null) {
            if (mSkillStartBigBar != null) {
                mSkillStartBigBar.setStar(0);
            }
            PageViewReport.report("技能详情页", "技能", mItemDataBean.getSkillId());
        }
        mSubSkillView.onResume(mActivity);
    }

    /**
     * The base-class cleanup runs even when no sub-skill was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubSkillView == null) {
            return;
        }
        mSubSkillView.onDestroy();
    }

    /**
     * Shows an upgrade prompt at most once at a time. It returns without showing anything when a
     * prompt is already open or the read/write permission check fails; which dialog appears
     * depends only on the speaker-support check.
     */
    @Override
    public void showDialog(int type, String msg) {
        if (isDialogShow) {
            return;
        }
        if (!ApplyPermissionUtils.applyOfReadAndWrite(mActivity)) {
            return;
        }

        // The flag is set before the dialog is built, and each button handler clears it.
        isDialogShow = true;
        CommonDialog dialog;
        // When the speaker lacks the checked support, a notice is shown whose buttons only dismiss
        // it.
        if (!SepeakerSupportUtils.isSpeakerSupport("19")) {
            dialog = DialogUtil.createAlertDialog(mActivity, R.layout.orion_common_upgrade_dialog_layout, mActivity.getResources().getString(R.string.orion_upgrade_tips),
                    mActivity.getResources().getString(R.string.orion_not_support_speaker_upgrade), "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isDialogShow = false;
                            dialog.dismiss();
                        }
                    }, mActivity.getResources().getString(R.string.orion_sdk_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            isDialogShow = false;
                        }
                    });
            //设置确定和取消的字体颜色
            dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_color_328cfd);
            dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.orion_sdk_color_328cfd);
            // The dialog cannot be closed by back or an outside touch, so closing it always goes
            // through a button handler that resets the flag.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                //升级
                dialog = DialogUtil.createAlertDialog(mActivity, R.layout.orion_common_upgrade_dialog_layout, mActivity.getResources().getString(R.string.orion_upgrade_tips),
                        mActivity.getResources().getString(R.string.orion_support_speaker_upgrade), mActivity.getResources().getString(R.string.orion_go_upgrade), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Going to upgrade asks the host to open the speaker settings,
                                // then closes this page.
                                BaseApp.getInstance().getHostJumpListener().onClick("ovs://speakerSetting");
                                isDialogShow = false;
                                mActivity.finish();
                            }
                        }, mActivity.getResources().getString(R.string.orion_sdk_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel clears the flag and leaves the page open.
                                isDialogShow = false;
                            }
                        });
                //设置确定和取消的字体颜色
                dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_color_328cfd);
                dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.orion_sdk_color_328cfd);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}

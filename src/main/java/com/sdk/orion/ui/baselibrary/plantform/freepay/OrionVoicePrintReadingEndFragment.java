/*
 * Shows the result screen after a voice print is created or authorized for payment, picking one of
 * four panels from two bundle flags, where "0" means the create flow and "0" means success. In the
 * create-success panel, the agreement, video and open-payment actions read a bean fetched by
 * loadData, and fetch it again while it is still missing. Opening payment hands a contract URL to
 * a listener and sets mIsWeiXin, so the next onResume queries the speaker relation. After at most
 * one delayed retry, that query relaunches this same fragment in a new activity showing the
 * authorization result. Clicks, page views and stay durations are reported along the way.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.OrionSdkVoicePrintBean;
import com.sdk.orion.callback.SkillDataCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.infoc.VoicePrintReport;
import com.sdk.orion.ui.baselibrary.listener.ModelCommUtil;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.OrionVoicePrintSuccessListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.WeChatUrlListener;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import java.util.Base64;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.WeixinAgreementAlertDialog;
import com.sdk.orion.ui.baselibrary.widget.video.VideoFullActivity;
import com.sdk.orion.utils.SPUtil;

/**
 * 结果 fragment
 */

public class OrionVoicePrintReadingEndFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by both ends: initView reads them from the nested "frag_bundle" bundle
     * and startFragment writes them when relaunching, so a renamed key must change in both places.
     */
    private static final String IS_CREATE_VOICE = "CREATE_VOICE";
    private static final String IS_SUCCESS = "IS_SUCCESS";
    private static final String VOICE_PRINT_ID = "VOICE_PRINT_ID";
    private static final String PREVIOUS_NAME_KEY = "PREVIOUS_NAME";
    private static final String PREVIOUS_CODE_KEY = "PREVIOUS_CODE";
    /**
     * Name and code of the page that opened this one, passed unchanged into every report message
     * built here.
     */
    private String mPreviousName;
    private String mPreviousCode;
    private TextView mRightTextView;
    private ImageView mVideoImageView;
    private RelativeLayout mVoiceVideoLayout;
    private ImageView mIsSuccessFlag;
    private TextView mIsSuccessContent;
    private LinearLayout mAgreementLayout;
    private CheckBox mAgreementCheckBox;
    private Button mBtnButton;
    private LinearLayout mIsSuccessLlayout;
    /**
     * Null until getWechatContractInfo first succeeds; every click handler that needs it checks
     * for null and starts a fetch instead.
     */
    private OrionSdkVoicePrintBean mOrionSdkVoicePrint;
    /**
     * Used both as the person id for the contract fetch and as the model id for the
     * speaker-relation query.
     */
    private int mVoicePrintID;
    private String mIsCreateVoice; //标记是申请声纹还是支付声纹
    private String mGetIsSuccess; //接收声纹是否创建成功
    protected String mColorStr;
    private String mStartTime;
    private String mEndTime;
    private LinearLayout mOpenVoicePayLayout;
    private TextView mAgreementContentLint;
    /**
     * Always compared as ZREO.equals(flag), so a null or missing flag counts as not "0" and falls
     * into the authorization or failure branch.
     */
    private static final String ZREO = "0";
    /**
     * Set once the contract URL has been handed off; onResume checks it, and both outcomes of the
     * relation query clear it.
     */
    private boolean mIsWeiXin = false;
    private ProgressBar mLoadingProgressBar;
    /**
     * Counts delayed retries and is never reset within one instance, so the runnable issues at
     * most one extra query before giving up.
     */
    private int mCount = 0;
    private Handler mRequestHandler = new Handler();
    /**
     * Posted 13 seconds after a failed or not-yet-enabled relation query, in both cases. With
     * mCount 0 it raises mCount to 1 and queries again. A second failure reaches the else branch
     * with mCount 1 and relaunches in authorization-failure mode ("1", "1").
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCount <= 0) {
                mCount++;
                getVoicePrintSpeakerRel(mVoicePrintID);
            } else {
                if (mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                startFragment("1","1", mVoicePrintID);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_my_voice_print_reading_end;
    }

    @Override
    protected void initView() {
        // Requires the arguments to carry a nested bundle under "frag_bundle"; getInt yields 0
        // when the id key is absent.
        Bundle bundle = getArguments().getBundle("frag_bundle");
        mIsCreateVoice = bundle.getString(IS_CREATE_VOICE);
        mGetIsSuccess = bundle.getString(IS_SUCCESS);
        mVoicePrintID = bundle.getInt(VOICE_PRINT_ID);
        mPreviousName = bundle.getString(PREVIOUS_NAME_KEY);
        mPreviousCode = bundle.getString(PREVIOUS_CODE_KEY);
        OrionResConfig.handleTitleBar(this, R.id.rl_top);
        mColorStr = AttrUtils.getColorStringAttr(getActivity(),R.attr.orion_sdk_custom_indicator_color);
        //回退按钮布局
        findViewById(R.id.iv_left).setVisibility(View.GONE);
        mRightTextView = (TextView) findViewById(R.id.tv_right);
        mRightTextView.setText(getResources().getString(R.string.orion_sdk_my_voice_future));
        mRightTextView.setOnClickListener(this);
        TextView readingStatus = (TextView) findViewById(R.id.tv_title);
        readingStatus.setText(getResources().getString(R.string.orion_sdk_my_voice_title));

        //加载部分
        mLoadingProgressBar = (ProgressBar) findViewById(R.id.loading_part);
        mIsSuccessFlag = (ImageView) findViewById(R.id.is_success_imageview);
        mIsSuccessContent = (TextView) findViewById(R.id.is_success_content);
        mVoiceVideoLayout = (RelativeLayout) findViewById(R.id.my_voice_video_layout);
        mVideoImageView = (ImageView) findViewById(R.id.video_bg_imageview);
        //同意协议
        mAgreementLayout = (LinearLayout) findViewById(R.id.agreement_layout);
        mAgreementLayout.setOnClickListener(this);
        mAgreementCheckBox = (CheckBox) findViewById(R.id.pay_checkbox);
        // Starts checked, so clickSureButton proceeds straight to payment unless the user unticks
        // it.
        mAgreementCheckBox.setChecked(true);
        mAgreementContentLint = (TextView) findViewById(R.id.my_voice_wei_pay_agreement_button);
        // Fills the resource's format argument with "#40c621" and then parses the result as HTML
        // so its markup renders.
        mAgreementContentLint.setText(Html.fromHtml(String.format(getResources().getString(R.string
                .orion_sdk_my_voice_agreement_voice_print), "#40c621")));
        mBtnButton = (Button) findViewById(R.id.btn_button_flag);
        mBtnButton.setBackgroundDrawable(AttrUtils.getDrawableAttr(getActivity(),R.attr.orion_sdk_btn_selector_drawable));
        mVoiceVideoLayout.setOnClickListener(this);
        mIsSuccessLlayout = (LinearLayout) findViewById(R.id.is_success__layout);
        mOpenVoicePayLayout = (LinearLayout) findViewById(R.id.open_voice_pay_layout);

        mBtnButton.setOnClickListener(this);
        // Runs last because each panel method touches the views found above.
        initData();
    }

    /**
     * 协议内容
     */
    private void clickAgreementButton() {
        // With no bean yet, it shows the spinner and fetches. onSucceed only stores the bean, so
        // the user must tap again to see the dialog.
        if (mOrionSdkVoicePrint != null && mOrionSdkVoicePrint.user_agreement != null) {
            // The agreement arrives Base64 encoded. It is decoded to bytes, turned into text with
            // the platform default charset and shown as HTML; invalid Base64 makes the decoder
            // throw IllegalArgumentException.
            String agreementText = new String(Base64.getDecoder().decode(mOrionSdkVoicePrint.user_agreement));
            showHelpDialog(Html.fromHtml(agreementText));
        } else {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
            getWechatContractInfo(mVoicePrintID);
        }
    }

    /**
     * 点击以后按钮
     */
    private void clickLaterButton() {
        // Reports the click before notifying the success listener and closing the host activity.
        VoicePrintReport.ButtonMessage buttonMessage = new VoicePrintReport.ButtonMessage(getString(R.string
                .orion_sdk_home_voice_in_the_future), "11", getString(R.string.orion_sdk_home_voice_wx_auth_free), "11",
                mPreviousName, mPreviousCode, DateUtils.getDatetimeMills(), 1); //点击事件日志上报
        VoicePrintReport.reportButtonMessage(buttonMessage);
        OrionVoicePrintSuccessListener successListener = ModelCommUtil.getOrionVoicePrintSuccessListener();
        PageViewReport.report("声纹列表页", "声纹注册成功后开通语音支付引导页-以后", "", "", "", "");
        if (successListener != null) {
            successListener.createVoicePrintSuccess();
        }
        getActivity().finish();
    }

    /**
     * 点击视频播放按钮
     */
    private void clickVideoPlayButton() {
        // The video only plays in create mode; in authorization mode this layout's click does
        // nothing here, and the image carries its own listener instead.
        if (ZREO.equals(mIsCreateVoice)) {
            if (mOrionSdkVoicePrint != null && !TextUtils.isEmpty(mOrionSdkVoicePrint.video_url)) { //播放视频
                ClickReport.report("声纹注册成功后开通语音支付引导页", "", "播放");
                VideoFullActivity.start(getActivity(), mOrionSdkVoicePrint.video_url);
            } else {
                mLoadingProgressBar.setVisibility(View.VISIBLE);
                getWechatContractInfo(mVoicePrintID);
            }
        }
    }

    /**
     * 点击确定按钮
     */
    private void clickSureButton() {
        OrionVoicePrintSuccessListener successListener = ModelCommUtil.getOrionVoicePrintSuccessListener();
        // Four outcomes. Success in create mode needs the ticked checkbox and starts payment.
        // Success in authorization mode notifies the listener and finishes. Failure in create mode
        // finishes without notifying, and failure in authorization mode notifies and then
        // finishes.
        if (ZREO.equals(mGetIsSuccess)) {
            if (ZREO.equals(mIsCreateVoice)) {
                if (mAgreementCheckBox.isChecked()) {
                    // 点击按钮日志上报
                    ClickReport.report("声纹注册成功后开通语音支付引导页", "声纹", String.valueOf(mVoicePrintID), "", "开通支付权限");
                    //调用微信SDk 拉起微信
                    if (mOrionSdkVoicePrint != null && mOrionSdkVoicePrint.contract_url != null) {
                        WeChatUrlListener listener = ModelCommUtil.getWeChatUrlListener();
                        if (listener != null) {
                            listener.setWeChatUrl(mOrionSdkVoicePrint.contract_url);
                        }
                        // Arms the relation check that onResume runs when the user comes back to
                        // this screen.
                        this.mIsWeiXin = true;
                        setVoicePrintReport();
                    } else {
                        // The URL is not loaded yet, so it fetches the bean; the user has to press
                        // the button again once it arrives.
                        mLoadingProgressBar.setVisibility(View.VISIBLE);
                        getWechatContractInfo(mVoicePrintID);
                    }
                } else {
                    showToast(getResources().getString(R.string.orion_sdk_my_voice_agreement_checkbox));
                }
            } else {
                if (successListener != null) {
                    successListener.createVoicePrintSuccess();
                }
                getActivity().finish();
            }
        } else {
            // A failed creation closes the screen without telling the listener, because no voice
            // print exists to report.
            if (!ZREO.equals(mIsCreateVoice)) {
                if (successListener != null) {
                    successListener.createVoicePrintSuccess();
                }
            }
            getActivity().finish();
        }
    }

    /**
     * 添加声纹日志上报
     */
    private void setVoicePrintReport() {
        VoicePrintReport.reportShow(2, 1, 1, 1, 0);
        VoicePrintReport.ButtonMessage buttonMessage = new VoicePrintReport.ButtonMessage(mActivity.getString(R.string.orion_sdk_open),
                "12", mActivity.getString(R.string.orion_sdk_home_voice_wx_auth_free), "11",
                mPreviousName, mPreviousCode, DateUtils.getDatetimeMills(), 1);
        VoicePrintReport.reportButtonMessage(buttonMessage);
    }

    /**
     * 标示声纹创建成功面板
     */
    private void createVoiceSuccessManager() {
        // The only panel that shows the right-hand "later" action; the open-payment layout takes
        // the place of the result flag and text.
        mRightTextView.setVisibility(View.VISIBLE);
        mIsSuccessLlayout.setVisibility(View.GONE);
        mOpenVoicePayLayout.setVisibility(View.VISIBLE);
        mVideoImageView.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(),R.attr.orion_sdk_my_voice_print_success_play_drawable));
        mVoiceVideoLayout.setVisibility(View.VISIBLE);
        mAgreementLayout.setVisibility(View.VISIBLE);
        mBtnButton.setText(getResources().getString(R.string.orion_sdk_my_voice_success_agreement_pay_button));
    }

    /**
     * 标示声纹创建失败面板
     */
    private void createVoiceErrorManager() {
        mRightTextView.setVisibility(View.GONE);
        mIsSuccessLlayout.setVisibility(View.VISIBLE);
        mOpenVoicePayLayout.setVisibility(View.GONE);
        mIsSuccessFlag.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(),R.attr.orion_sdk_my_voice_print_error_flag_drawable));
        mIsSuccessContent.setText(getResources().getString(R.string.orion_sdk_my_voice_success_voice_error_content));
        mVoiceVideoLayout.setVisibility(View.GONE);
        mAgreementLayout.setVisibility(View.GONE);
        mBtnButton.setText(getResources().getString(R.string.orion_sdk_my_voice_success_voice_back));
    }

    /**
     * 标示声纹授权成功面板
     */
    private void voiceAuthSuccessManager() {
        mRightTextView.setVisibility(View.GONE);
        mIsSuccessLlayout.setVisibility(View.VISIBLE);
        mOpenVoicePayLayout.setVisibility(View.GONE);
        // The image stays clickable so the link listener set below can react.
        mVideoImageView.setClickable(true);
        mIsSuccessFlag.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(),R.attr.orion_sdk_my_voice_print_success_flag_drawable));
        mIsSuccessContent.setText(getResources().getString(R.string.orion_sdk_my_voice_success_agreement_success_content));
        mVoiceVideoLayout.setVisibility(View.VISIBLE);
        mAgreementLayout.setVisibility(View.GONE);
        // Reads the picture URL from shared preferences. When it is empty, the image gets a
        // default drawable and is then hidden, so it cannot be clicked.
        String picUrl = SPUtil.getString("voice_print_pic_url");
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoader.loadImage(picUrl, mVideoImageView);
        } else {
            mVideoImageView.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(),
                    R.attr.orion_sdk_my_voice_print_success_verification_drawable));
            mVideoImageView.setVisibility(View.GONE);
        }
        mVideoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the stored link with id 0 only when both the jump listener and the link
                // exist; otherwise the click does nothing.
                BaseApp.SDKJumpListener listener = BaseApp.getInstance().getSDKJumpListener();
                String picLink = SPUtil.getString("voice_print_pic_link");
                if (listener != null && !TextUtils.isEmpty(picLink)) {
                    listener.onClick(0, picLink);
                }
            }
        });
        mBtnButton.setText(getResources().getString(R.string.orion_sdk_my_voice_success_agreement_ok));
    }

    /**
     * 标示声纹授权失败面板
     */
    private void voiceAuthErrorManager() {
        mRightTextView.setVisibility(View.GONE);
        mIsSuccessLlayout.setVisibility(View.VISIBLE);
        mOpenVoicePayLayout.setVisibility(View.GONE);
        mIsSuccessFlag.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(),R.attr.orion_sdk_my_voice_print_error_flag_drawable));
        mIsSuccessContent.setText(getResources().getString(R.string.orion_sdk_my_voice_success_agreement_error_content));
        mVoiceVideoLayout.setVisibility(View.GONE);
        mAgreementLayout.setVisibility(View.GONE);
        mBtnButton.setText(getResources().getString(R.string.orion_sdk_my_voice_success_voice_back));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Maps the two flags to panels: create with "0" gives create-success, create otherwise
        // gives create-failure, any other mode with "0" gives auth-success, and the rest give
        // auth-failure.
        if (ZREO.equals(mIsCreateVoice)) {
            if (ZREO.equals(mGetIsSuccess)) {
                createVoiceSuccessManager();
            } else {
                createVoiceErrorManager();
            }
        } else {
            if (ZREO.equals(mGetIsSuccess)) {
                voiceAuthSuccessManager();
            } else {
                voiceAuthErrorManager();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restamped on every resume so that onPause reports the length of the latest visible
        // period only.
        this.mStartTime = DateUtils.getDatetimeMills();
        // Resuming after the contract URL was handed off is the cue to check whether payment was
        // enabled.
        if (mIsWeiXin) {
            getVoicePrintSpeakerRel(mVoicePrintID);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mEndTime = DateUtils.getDatetimeMills();
        //页面浏览时长上报
        if (ZREO.equals(mIsCreateVoice)) {
            VoicePrintReport.PageViewMessage pageViewMessage =
                    new VoicePrintReport.PageViewMessage(getString(R.string.orion_sdk_home_voice_sign_page),
                    "8", mPreviousName, mPreviousCode,
                    this.mStartTime, this.mEndTime, 1); //停留时长+浏览量日志上报
            VoicePrintReport.reportPageViewMessage(pageViewMessage);
        } else {
            VoicePrintReport.PageViewMessage pageViewMessage =
                    new VoicePrintReport.PageViewMessage(getString(R.string.orion_sdk_home_voice_fast_pay_page),
                            "9", mPreviousName, mPreviousCode,
                            this.mStartTime, this.mEndTime, 1); //停留时长+浏览量日志上报
            VoicePrintReport.reportPageViewMessage(pageViewMessage);
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending 13-second retry so it cannot query or relaunch after the fragment is
        // gone.
        mRequestHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * The base class calls this to load content; it starts the first contract fetch that fills
     * mOrionSdkVoicePrint.
     */
    @Override
    protected void loadData(boolean more) {
        super.loadData(more);
        getWechatContractInfo(mVoicePrintID);
    }

    /**
     * 请求网络数据
     */
    private void getWechatContractInfo(int personId) {
        OrionClient.getInstance().getWechatContractInfo(personId, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
                // The spinner is only shown when a click triggered the fetch, so it is hidden only
                // if visible.
                if (mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                // A null result keeps any earlier bean and leaves the content view unchanged.
                if (orionSdkVoicePrintBean != null) {
                    showContentView();
                    mOrionSdkVoicePrint = orionSdkVoicePrintBean;
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                // Without a connection it shows the retry view; with one it shows the server's
                // message as a toast.
                if(!NetUtil.isNetworkConnected()){
                    showRetryView();
                }else{
                    showToast(message);
                }
            }
        });
    }

    /**
     * 声纹关系查询
     */
    private void getVoicePrintSpeakerRel(int modelId) {
        // The spinner stays up until the result reaches a relaunch, which hides it, or the second
        // retry.
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        OrionClient.getInstance().getVoicePrintSpeakerRel(modelId, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
                setSpeakerRelStatus(orionSdkVoicePrintBean);
                // Cleared after the result so a later resume does not query again unless payment
                // is started anew.
                mIsWeiXin = false;
            }

            @Override
            public void onFailed(int code, String message) {
                // 13 * 1000 ms, so the runnable retries or gives up 13 seconds after the failure.
                mRequestHandler.postDelayed(mRunnable, 13 * 1000);
                if(!NetUtil.isNetworkConnected()){
                    showToast(getResources().getString(R.string.orion_sdk_network_not_good));
                }
                mIsWeiXin = false;
            }
        });
    }

    /**
     * 设置声纹关系状态
     */
    private void setSpeakerRelStatus(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
        // Counts as enabled only when the bean exists, rst_code is 0 and enable is true. Any other
        // result waits and goes through the same retry runnable as a failure.
        if (orionSdkVoicePrintBean != null && orionSdkVoicePrintBean.rst_code == 0 && orionSdkVoicePrintBean.enable) {
            VoicePrintReport.reportShow(2, 2, 1, 1, 0);
            // Relaunches in authorization mode ("1") with success ("0"), which leads initData to
            // the auth-success panel.
            startFragment("1","0",mVoicePrintID);
        } else {
            mRequestHandler.postDelayed(mRunnable, 13 * 1000);
        }
    }

    /**
     * 协议弹框
     *
     * @param fTitle 协议内容
     */
    private void showHelpDialog(CharSequence fTitle) {
        WeixinAgreementAlertDialog hintDialog = DialogUtil.createAgreementDialog(getActivity(),
                fTitle, mActivity.getString(R.string.orion_sdk_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Touching outside does not close the dialog, but back and the confirm button do.
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setCancelable(true);
        hintDialog.show();
    }

    /**
     * 启动
     */
    private void startFragment(String isCreate, String isSuccessStatus,int voicePrintId) {
        // Skipped when detached, since getString and starting an activity need an attached
        // fragment, for example when a delayed retry lands late.
        if (isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString(IS_CREATE_VOICE, isCreate);
            bundle.putString(IS_SUCCESS, isSuccessStatus);
            bundle.putInt(VOICE_PRINT_ID,voicePrintId);
            // The previous page follows the current mode, matching the pair onPause reports for
            // this screen.
            if (ZREO.equals(mIsCreateVoice)) {
                bundle.putString(PREVIOUS_NAME_KEY,getString(R.string.orion_sdk_home_voice_sign_page));
                bundle.putString(PREVIOUS_CODE_KEY,"8");
            } else {
                bundle.putString(PREVIOUS_NAME_KEY,getString(R.string.orion_sdk_home_voice_fast_pay_page));
                bundle.putString(PREVIOUS_CODE_KEY,"9");
            }
            if (getActivity() != null){
                // Opens a new host activity carrying this fragment class and the new bundle, then
                // finishes the current one so the result screen replaces it.
                startActivity(ContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), OrionVoicePrintReadingEndFragment.class, "", true, true, bundle));
                getActivity().finish();
            }

        }
    }

    @Override
    public boolean onBackPress() {
        OrionVoicePrintSuccessListener successListener = ModelCommUtil.getOrionVoicePrintSuccessListener();
        // Back notifies the listener whenever the shown result is a success, in either mode; a
        // failure only navigates back.
        if (ZREO.equals(mGetIsSuccess)) {
            if (successListener != null) {
                successListener.createVoicePrintSuccess();
            }
        }
        return super.onBackPress();
    }

    @Override
    public void onClick(View v) {
        // One listener serves all four clickable views, dispatched by view id.
        if (v.getId() == R.id.tv_right) {
            clickLaterButton();
        } else if (v.getId() == R.id.my_voice_video_layout) {
            clickVideoPlayButton();
        } else if (v.getId() == R.id.agreement_layout) {
            clickAgreementButton();
        } else if (v.getId() == R.id.btn_button_flag) {
            clickSureButton();
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

}

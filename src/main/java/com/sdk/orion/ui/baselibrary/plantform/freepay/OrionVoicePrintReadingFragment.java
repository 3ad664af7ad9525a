/*
 * Drives the voice print registration or authorization progress screen. It polls the server every
 * 600 ms for the current status and updates the step text and icon. initView reads the mode, ID
 * and previous-page info from the argument bundle and starts the handler loop, while loadData
 * sends one status request at once. Each reply goes through setVoicePrintReadingStatus, which
 * dispatches to the next-step, success or failure handlers. Success and failure both stop polling,
 * open OrionVoicePrintReadingEndFragment in a container activity and finish this one. Back or the
 * left title button opens a confirmation dialog whose confirm path calls a stop API.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.OrionSdkVoicePrintBean;
import com.sdk.orion.callback.SkillDataCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.SingleTaskContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.infoc.VoicePrintReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

/**
 * packages com.sdk.orion.ui.baselibrary.plantform.freepay
 * 声纹建模过程页 和 声纹授权过程页
 */
public class OrionVoicePrintReadingFragment extends BaseFragment {
    /**
     * Bundle keys used both to read this page's arguments and to build the arguments passed to the
     * end page.
     */
    private static final String IS_CREATE_VOICE = "CREATE_VOICE";
    private static final String IS_SUCCESS = "IS_SUCCESS";
    private static final String PREVIOUS_NAME_KEY = "PREVIOUS_NAME";//上一页名称，发上报专用
    private static final String PREVIOUS_CODE_KEY = "PREVIOUS_CODE";//上一页编号，发上报专用
    private static final String VOICE_PRINT_ID = "VOICE_PRINT_ID";
    /**
     * Polling interval in milliseconds, used for the first post in initView and for each
     * reschedule in mRunnable.
     */
    private static final int DELYED = 600;
    /**
     * Failed status requests tolerated in a row: the counter climbs from 0 to 18, and the 19th
     * consecutive failure since the last success stops polling and opens the failure page.
     */
    private static final int RETRY_COUNT = 17;
    private ProgressBar mLoadingBar;
    private RelativeLayout mWebViewLayout;
    private FrameLayout mWebViewFrameLayout;
    private ImageView mReadingStatus;//阶段小图标状态展示
    private TextView mWakeupTitle;//标题
    private TextView mWakeupContent;//内容详情
    /**
     * Timestamps for step reports: mStartTime is set whenever a new step is first seen, and
     * mEndTime is set just before that step's report is sent.
     */
    private String mStartTime;
    private String mEndTime;
    private String mPreviousName;//上一页名称
    private String mPreviousCode;//上一页编号
    private int mVoicePrintID;
    /**
     * 0 means registration, and any other value takes the authorization path; it selects the
     * status API mode, dialog text, stop API and the end page's mode string.
     */
    private int mReadingType;
    private boolean mIsNextRequest = true;
    private ImageView mReadingStatusImageView;
    /**
     * Created together with the fragment, so it runs mRunnable on the looper of the thread that
     * built this fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Failures since the last successful reply; onSucceed resets it to 0.
     */
    private int mRequestCount = 0;
    /**
     * Next step number expected for reporting. It advances only when a reply's step equals it, so
     * after steps 1, 2 and 3 it is 4, and a skipped step stops all further advances.
     */
    private int mXstep = 1;//判断步骤是否刷新，上报使用
    /**
     * Step last sent to the registration page-view report; mLastStep stays 0 until step 1 has been
     * reported once.
     */
    private int mCurrentStep = 1;
    private int mLastStep = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_my_voice_print_reading;
    }

    @Override
    protected void initView() {
        //声纹创建过程页
        VoicePrintReport.reportShow(1, 1, 0, 0, 0);
        OrionResConfig.handleTitleBar(OrionVoicePrintReadingFragment.this, R.id.rl_top);
        // The arguments must contain a frag_bundle entry; without it the next line throws and the
        // page cannot start.
        Bundle bundle = getArguments().getBundle("frag_bundle");
        mReadingType = bundle.getInt(IS_CREATE_VOICE, 0);//建模的类型：0：建模 1：授权
        mVoicePrintID = bundle.getInt(VOICE_PRINT_ID, 0);
        mPreviousName = bundle.getString(PREVIOUS_NAME_KEY);
        mPreviousCode = bundle.getString(PREVIOUS_CODE_KEY);
        TextView ivLeft = (TextView) findViewById(R.id.iv_left);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        ivLeft.setText(getResources().getString(R.string.orion_sdk_normal_as_no));
        // Replaces the finish listener set just above, so the left button opens the confirmation
        // dialog instead of closing the page.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (0 == mReadingType) {
                    cancelDialog(R.string.orion_sdk_my_voice_reading_content_stop_create_voice);
                } else {
                    cancelDialog(R.string.orion_sdk_my_voice_reading_content_stop_authorization_voice);
                }
            }
        });
        View mRightButton = findViewById(R.id.tv_right);
        mRightButton.setVisibility(View.GONE);//为了右边为空，处理居中
        mReadingStatus = (ImageView) findViewById(R.id.tv_title_image);
        mWakeupTitle = (TextView) findViewById(R.id.my_voice_print_wakeup_title);
        mWakeupContent = (TextView) findViewById(R.id.my_voice_print_wakeup_content);
        mReadingStatusImageView = (ImageView) findViewById(R.id.reading_status_imageview);
        // Loads the reading animation from a theme attribute, so each theme can supply its own
        // drawable.
        mReadingStatusImageView.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_my_voice_print_reading_gif_drawable));

        //定时轮询
        mHandler.postDelayed(mRunnable, DELYED);
        mWebViewFrameLayout = (FrameLayout) mContentView.findViewById(R.id.ll_error_layout);
        mLoadingBar = (ProgressBar) mContentView.findViewById(R.id.loading_part);
        mWebViewLayout = (RelativeLayout) mContentView.findViewById(R.id.webView_layout);
        // The loading layout stays visible until the first next-step or success reply hides it; a
        // failure reply navigates away without hiding it.
        mWebViewLayout.setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(View.VISIBLE);
    }


    @Override
    protected void loadData(boolean isPrepared) {
        super.loadData(isPrepared);
        // Sends one status request right away, so the first reply does not wait for the first 600
        // ms tick.
        getReadingStatus(mVoicePrintID);
    }

    //轮询更新声纹数据
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before querying, so an exception from getReadingStatus is caught
            // and the loop keeps running. Each tick sends a new request without waiting for the
            // previous reply, so several requests can be in flight at once.
            try {
                //重复执行内容
                mHandler.postDelayed(this, DELYED);
                getReadingStatus(mVoicePrintID);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    /**
     * 更新声纹数据，轮询内容接口
     */
    private void getReadingStatus(final int voicePrintID) {
        // Replies arrive through the callback. A success resets the retry counter and hands the
        // bean to setVoicePrintReadingStatus, while a failure only counts until the limit is
        // passed.
        OrionClient.getInstance().getVoicePrintRegistStatusInfo(voicePrintID, mReadingType, new SkillDataCallBack<OrionSdkVoicePrintBean>() {

            @Override
            public void onSucceed(OrionSdkVoicePrintBean data) {
                //当请求的接口返回值为Success时
                if (!isAdded()) {
                    return;
                }
                // Reached only while the fragment is attached, since the step handlers touch views
                // and resources. Any success, whatever its code, clears the failure count.
                mRequestCount = 0;//网络请求错误重试次数清零
                setVoicePrintReadingStatus(data, voicePrintID);
            }

            @Override
            public void onFailed(int error, String message) {
                //当请求的接口发生错误返回时
                if (mRequestCount <= RETRY_COUNT) {
                    // Example: after 18 failures in a row the count is 18, so the next failure
                    // skips this branch and ends polling.
                    mRequestCount++;
                } else {
                    mHandler.removeCallbacks(mRunnable);//停止轮询
                    // createVoiceError reaches startFragment, which returns without navigating if
                    // the fragment is no longer added.
                    createVoiceError(voicePrintID);
                }
            }
        });
    }

    /**
     * 根据数据，展示当前运行状态
     */
    private void setVoicePrintReadingStatus(OrionSdkVoicePrintBean data, int voicePrintID) {
        // Codes: 600 keeps waiting, 601 shows the current step, and 602 and 0 end the flow. Any
        // other code is ignored and polling continues.
        switch (data.rst_code) {
            case 600:
                //等待用户录音
                mIsNextRequest = true;
                break;
            case 601:
                //进入下一步
                createVoiceNow(data);
                break;
            case 602:
                //关闭轮询进入创建失败页面
                createVoiceError(voicePrintID);
                break;
            case 0:
                //  声纹注册/授权成功
                createVoiceSuccess(data, voicePrintID);
                break;
            default:
                break;
        }
    }

    /**
     * 声纹创建失败操作
     */
    private void createVoiceError(int voicePrintID) {
        //关闭轮询
        mIsNextRequest = false;
        // The failure path passes "1" as the end page's second argument, while the success path
        // passes "0".
        if (0 == mReadingType) {//声纹创建
            startFragment("0", "1", voicePrintID);
        } else {//声纹授权
            startFragment("1", "1", voicePrintID);
        }
    }

    /**
     * 声纹创建成功操作
     */
    private void createVoiceSuccess(OrionSdkVoicePrintBean data, int voicePrintID) {
        //隐藏网页加载进度
        mWebViewLayout.setVisibility(View.GONE);
        //关闭轮询
        mIsNextRequest = false;
        // Registration success reports the final step with name suffix 5 and code 7, the values
        // the step pattern (step - 1, step + 1) gives for a step 6. These reports are sent after
        // startFragment has started the end page.
        if (0 == mReadingType) {//声纹创建
            PageViewReport.report("声纹注册成功后开通语音支付引导页", "", "声纹",
                    String.valueOf(mVoicePrintID), "", "");
            startFragment("0", "0", voicePrintID);
            VoicePrintReport.reportShow(1, 2, 0, 0, 0);//成功和失败，都算结束，故最后一步的结束上报在这里上报
            VoicePrintReport.PageViewMessage pageViewMessage = new VoicePrintReport.PageViewMessage(getString(R.string.orion_sdk_home_voice_register) + 5, "7", mPreviousName, mPreviousCode, mStartTime, mEndTime, 1);
            VoicePrintReport.reportPageViewMessage(pageViewMessage);
        } else {//声纹授权
            startFragment("1", "0", voicePrintID);
        }
    }

    /**
     * 进入下一步操作
     */
    private void createVoiceNow(OrionSdkVoicePrintBean data) {
        // Page-view reporting for registration: the first step 1 is reported once through
        // mLastStep, and after that a report goes out only when the step differs from
        // mCurrentStep. Example: steps 1, 1, 2, 2, 3 produce reports for 1, 2 and 3.
        if (0 == mReadingType) {//声纹注册
            if (mCurrentStep == 1 && data.step == 1 && mLastStep == 0) {
                PageViewReport.report("声纹注册过程页", "", "步骤",
                        String.valueOf(data.step), "", "");
                mLastStep = 1;
            } else if (mCurrentStep != data.step) {
                //声纹注册过程页在step更新后上传
                PageViewReport.report("声纹注册过程页", "", "步骤",
                        String.valueOf(data.step), "", "");
                mLastStep = mCurrentStep;
                mCurrentStep = data.step;
            }
        }
        //隐藏网页加载进度
        mWebViewLayout.setVisibility(View.GONE);
        //开启轮询
        mIsNextRequest = true;
        //模拟器展示阶段进展
        setVoiceStepImageView(data);
        //更新标题
        mWakeupTitle.setText(data.msg1);
        //更新内容
        mWakeupContent.setText(data.msg2);

        // Step timing report for both modes: when the expected step arrives, the previous step's
        // span from mStartTime to now is reported. Example: with mXstep 2 and step 2, mXstep
        // becomes 3 and the report uses name suffix 1 and code 3; step 1 only starts the clock.
        if (mXstep == data.step) {
            mXstep++;
            if (1 != data.step) {
                mEndTime = DateUtils.getDatetimeMills();
                VoicePrintReport.PageViewMessage pageViewMessage = new VoicePrintReport.PageViewMessage(getString(R.string.orion_sdk_home_voice_register) + (data.step - 1), (data.step + 1) + "", mPreviousName, mPreviousCode, mStartTime, mEndTime, 1);
                VoicePrintReport.reportPageViewMessage(pageViewMessage);
            }
            // Starts the clock for the step just reached. Later replies for the same step do not
            // reset it, because mXstep has already moved on.
            mStartTime = DateUtils.getDatetimeMills();
        }
    }

    /**
     * 根据阶段设置图片
     */
    private void setVoiceStepImageView(OrionSdkVoicePrintBean data) {
        // Steps outside 1 to 5 leave the previous icon in place.
        switch (data.step) {
            case 1:
                mReadingStatus.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_my_voice_print_reading_status_drawable_one));
                break;
            case 2:
                mReadingStatus.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_my_voice_print_reading_status_drawable_two));
                break;
            case 3:
                mReadingStatus.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_my_voice_print_reading_status_drawable_three));
                break;
            case 4:
                mReadingStatus.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_my_voice_print_reading_status_drawable_four));
                break;
            case 5:
                mReadingStatus.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_my_voice_print_reading_status_drawable_five));
                break;
            default:
                break;
        }
    }


    //返回参考
    private void startFragment(String createVoicePrint, String success, int voicePrintID) {
        // Both the success and failure paths pass through this guard; when the fragment is
        // detached, nothing is stopped or opened here.
        if (!isAdded()) {
            return;
        }
        // Stops the handler loop before leaving, so no further status requests are sent from this
        // page.
        mHandler.removeCallbacks(mRunnable);//停止轮询
        Bundle bundle = new Bundle();
        bundle.putString(IS_CREATE_VOICE, createVoicePrint);
        bundle.putString(IS_SUCCESS, success);
        bundle.putInt(VOICE_PRINT_ID, voicePrintID);
        // Previous-page info for the end page follows the step pattern. With mXstep 4 after steps
        // 1 to 3, the name ends in 3 and the code is 5.
        bundle.putString(PREVIOUS_NAME_KEY, getString(R.string.orion_sdk_home_voice_register) + (mXstep - 1));
        bundle.putString(PREVIOUS_CODE_KEY, (mXstep + 1) + "");
        // Opens the end page in the container activity, then finishes the host activity so back
        // does not return to this progress page.
        startActivity(SingleTaskContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), OrionVoicePrintReadingEndFragment.class, "", true, true, bundle));
        getActivity().finish();
    }

    /**
     * 取消/退出声纹注册
     */
    private void cancelDialog(int id) {
        // The dialog is built so that neither an outside touch nor back dismisses it; the user
        // must choose a button.
        final CommonDialog commonDialog = DialogUtil.createAlertDialog(getActivity(), 0,
                id, R.string.orion_sdk_normal_as_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming stops registration or authorization, then dismisses the dialog.
                        if (0 == mReadingType) {//声纹注册
                            // mXstep is 1 only before step 1 has arrived. Once a step has been
                            // seen, the cancel is reported with button code mXstep + 4 and the
                            // name and code of the last step reached.
                            if (mXstep != 1) {
                                VoicePrintReport.ButtonMessage buttonMessage = new VoicePrintReport.ButtonMessage(getString(R.string.orion_sdk_cancel), (mXstep + 4) + "", getString(R.string.orion_sdk_home_voice_register) + (mXstep - 1), (mXstep + 1) + "", mPreviousName, mPreviousCode, DateUtils.getDatetimeMills(), 1);
                                VoicePrintReport.reportButtonMessage(buttonMessage);
                            }
                            // Finishing the page waits for the server's answer to the stop call;
                            // the dialog is dismissed before that answer arrives.
                            stopCreateVoicePrint(mVoicePrintID);
                            ClickReport.report("声纹注册过程页", "步骤", String.valueOf(mCurrentStep), "确认退出弹框", "确认");
                        } else {
                            stopAuthorizationVoicePrint(mVoicePrintID);
                        }
                        dialog.dismiss();
                    }
                }, R.string.orion_sdk_normal_as_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ClickReport.report("声纹注册过程页", "步骤", String.valueOf(mCurrentStep), "确认退出弹框", "取消");
                    }
                });
        commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_red);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    /**
     * 声纹创建结束接口调用
     *
     * @param voicePrintID
     */
    private void stopCreateVoicePrint(int voicePrintID) {
        OrionClient.getInstance().getVoicePrintStopAdd(voicePrintID, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean data) {
                // A null bean is ignored. A non-zero code shows the server's user_msg and leaves
                // the page open and polling.
                if (data != null) {
                    if (data.rst_code == 0) {
                        //关闭轮询
                        mHandler.removeCallbacks(mRunnable);
                        //声纹创建结束，直接结束页面
                        getActivity().finish();
                    } else {
                        showToast(data.user_msg);
                    }
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // A failed stop shows a message; either way polling goes on.
                if (!NetUtil.isNetworkConnected()) {
                    showToast(getResources().getString(R.string.orion_sdk_network_not_good));
                } else {
                    showToast(s);
                }
            }
        });
    }

    /**
     * 声纹授权结束接口调用
     *
     * @param voicePrintID
     */
    private void stopAuthorizationVoicePrint(int voicePrintID) {
        OrionClient.getInstance().getVoicePrintAuthorizationStop(voicePrintID, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean data) {
                // Unlike the registration stop, a non-zero code here shows a fixed failure string
                // rather than the server message.
                if (data != null) {
                    if (data.rst_code == 0) {
                        //关闭轮询
                        mHandler.removeCallbacks(mRunnable);
                        //停止授权成功，直接结束页面
                        getActivity().finish();
                    } else {
                        showToast(getResources().getString(R.string.orion_sdk_my_voice_reading_content_stop_fail));
                    }
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // Separates lost connectivity from server errors: offline shows the generic
                // network message, and otherwise the error text from the callback is shown.
                if (!NetUtil.isNetworkConnected()) {
                    showToast(getResources().getString(R.string.orion_sdk_network_not_good));
                } else {
                    showToast(s);
                }
            }
        });
    }


    @Override
    public boolean onBackPress() {
        // Returns true to consume back, so leaving always goes through the confirmation dialog.
        if (0 == mReadingType) {
            cancelDialog(R.string.orion_sdk_my_voice_reading_content_stop_create_voice);
        } else {
            cancelDialog(R.string.orion_sdk_my_voice_reading_content_stop_authorization_voice);
        }
        return true;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Removes pending ticks so the handler stops sending requests once the fragment is
        // destroyed.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}

/*
 * Walks the user through authorizing a login from a smart screen device. On creation it makes sure
 * the account is logged in, either by reusing an existing login or by calling deviceLogin, and
 * then fetches a device code. The user then confirms or cancels. Confirming starts a 3-second
 * polling loop on a main-thread Handler, which runs until the server reports progress 100, returns
 * a message or times out. After a successful bind, the activity refreshes the cached speaker list
 * and loads the beginner-guide config, which sets mNextPageType and enables the Complete button.
 * Complete then opens the VIP guide or returns to the web page.
 */
package com.sylador.ting.android.smartdevice.bleconnect;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.location.XmLocationManager;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.smartdevice.data.bean.ScreenAuthorizationBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sylador.ting.android.framework.smartdevice.data.bean.XYAuthorizeBean;
import com.sylador.ting.android.framework.smartdevice.manager.StatusBarManager;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;
import com.sylador.ting.android.framework.smartdevice.manager.activity.SmartActivityManager;
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil;
import com.sylador.ting.android.framework.smartdevice.util.NetUtil;
import com.sylador.ting.android.framework.smartdevice.util.SmartAppUtils;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.sylador.ting.android.permission.XPermission;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.XYActionBackHelper;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.BleConnectRequest;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.api.BeginnerInitApi;
import com.sylador.ting.android.smartdevice.bleconnect.widget.LoadingHelper;
import com.sylador.ting.android.smartdevice.listener.EvtaRiaActionManager;
import com.sylador.ting.android.smartdevice.util.SmartDevicePackageUtil;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.List;

/**
 * Serves as the click listener for the next, cancel and complete buttons and tells them apart by
 * view id.
 */
public class ScreenAuthorizationActivity extends BaseFragmentActivity2 implements View.OnClickListener {

    private static final String TAG = "ScreenAuthorizationActivity";
    /**
     * Value of mNextPageType that sends Complete to the VIP guide. Any other value makes
     * toNextPage return to the web page.
     */
    private static final int NEXT_PAGE_TYPE_VIP_GUIDE = 1;
    /**
     * 返回Web
     */
    private static final int NEXT_BACK_WEB = 4;
    /**
     * 没有值
     */
    private static final int NEXT_PAGE_TYPE_NULL = 0;
    private LinearLayout mLlParent;
    private TextView mTvHelloTitle;
    private TextView mTvContent;
    private LinearLayout mLlNext;
    private LinearLayout mLlComplete;
    private TextView mTvNext;
    private TextView mTvCancel;
    private TextView mTvComplete;
    private String mNickName;
    private DialogBuilder mDialogBuilder;
    /**
     * Holds a single-space placeholder until getAuthCode succeeds. If the user taps a button
     * before that, the placeholder is what gets sent to loginAuthorization.
     */
    private String mAuthCode = " ";
    /**
     * Account value read once in initData. It is passed to both the authorization request and
     * every polling request.
     */
    private String key;
    private LoadingHelper mLoadingHelper;

    /**
     * Bound to the main looper, so the polling Runnable and its UI updates run on the UI thread.
     * stopLoopSpeakerStatus clears every pending post on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts polling responses that have an empty message and progress below 100. It is reset to 0
     * each time polling starts.
     */
    private int requestCount = 0;
    /**
     * 当前的下一页类型
     */
    private int mNextPageType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be inflated before initView looks them up, and initData starts network
        // work that later touches those views.
        setContentView(R.layout.smart_device_activity_screen_authorization_layout);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mLlParent = findViewById(R.id.ll_parent);
        mTvHelloTitle = findViewById(R.id.tv_hello);
        mTvContent = findViewById(R.id.tv_content);
        mLlNext = findViewById(R.id.ll_next);
        mLlComplete = findViewById(R.id.ll_complete);
        mTvNext = findViewById(R.id.tv_next);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvComplete = findViewById(R.id.tv_complete);
        // Complete stays disabled until the beginner-guide config has loaded, so mNextPageType is
        // set before it can be tapped.
        setTvCompleteEnable(false);
        fitStatusBar();
    }

    private void initData() {
        key = XYAccountManager.getK();
        mNickName = XmlyUserInfoManager.getNickName();
        if (TextUtils.isEmpty(mNickName)) {
            mNickName = "小雅";
        }
        loginxmly();
    }

    private void initListener() {
        mTvNext.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays empty when no local IP address is available, and that empty value is sent with the
        // request.
        String localIp = "";
        if (v.getId() == R.id.tv_next) {
            if (!TextUtils.isEmpty(NetUtil.getLocalIpAddress())) {
                localIp = NetUtil.getLocalIpAddress();
            }
            // The allowed flag is 1 for the next button and 0 for cancel. Everything else sent is
            // the same state loaded in initData and getAuthCode.
            loginAuthorization(key, 1, mNickName, mAuthCode, localIp);
        } else if (v.getId() == R.id.tv_cancel) {
            if (!TextUtils.isEmpty(NetUtil.getLocalIpAddress())) {
                localIp = NetUtil.getLocalIpAddress();
            }
            loginAuthorization(key, 0, mNickName, mAuthCode, localIp);
        } else if (v.getId() == R.id.tv_complete) {
            // Complete only navigates and makes no authorization request.
            tryToNextPage();
        }
    }

    private void setTvCompleteEnable(boolean enable) {
        mTvComplete.setEnabled(enable);
        if (enable) {
            mTvComplete.setBackgroundResource(R.drawable.smart_device_btn_orange_22);
        } else {
            mTvComplete.setBackgroundResource(R.drawable.smart_device_btn_shape_gray);
        }
    }

    /**
     * 状态栏适配
     */
    private void fitStatusBar() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        StatusBarManager.canChangeColor(window);
        StatusBarManager.transparencyBar(this);
        // hideStatusBar always returns false, so only the else branch runs. Dark mode passes false
        // to setStatusBarColor, and light mode passes true.
        if (hideStatusBar()) {
            StatusBarManager.hideStatusBar(window, true);
        } else {
            StatusBarManager.hideStatusBar(window, false);
            if (BaseFragmentActivity.sIsDarkMode) {
                StatusBarManager.setStatusBarColor(window, false);
            } else {
                StatusBarManager.setStatusBarColor(window, true);
            }
        }
    }

    /**
     * 是否需要隐藏状态栏
     */
    private boolean hideStatusBar() {
        return false;
    }

    private void loginxmly() {
        // Shows the loading view for the whole login-and-code sequence. The code success path and
        // every failure path hide it again.
        initLoadingHelper(mLlParent);
        // 对于app版，如果 已授权小雅 就不重新登录小雅，直接获取智能音响授权码
        if (SmartDevicePackageUtil.isEvtaRiaApp(getApplication()) && XYAccountManager.hasLogin()) {
            // Skips the device login when the app check passes and an account is already logged
            // in, and goes straight to fetching the device code.
            getAuthCode();
        } else {
            BleConnectRequest.deviceLogin(
                    new BleConnectRequest.ILoginState() {
                        @Override
                        public void onSuccess() {
                            getAuthCode();
                        }

                        @Override
                        public void onFault() {
                            if (mLoadingHelper != null) {
                                mLoadingHelper.hideLoading();
                            }
                            ToastManager.showToast("授权失败，请重新扫码");
                            // A failed login leaves this screen, because no authorization can
                            // proceed without a login.
                            goBackWeb();
                        }
                    }
            );
        }
    }

    /**
     * 获取智能设备code
     */
    private void getAuthCode() {
        // On success the loading view is hidden and the screen waits for the user's choice. On
        // error the activity leaves via goBackWeb.
        BleConnectRequest.getDeviceCode(4, new IDataCallBack<XYAuthorizeBean>() {
            @Override
            public void onSuccess(@Nullable XYAuthorizeBean xyAuthorizeBean) {
                mAuthCode = xyAuthorizeBean.getDeviceCode();
                // Stores the code in Constant and then reads it back from Constant for
                // XYAccountManager, so both stores end up with the value Constant holds.
                Constant.saveAuthorizeCode(mAuthCode);
                XYAccountManager.saveOrionCode(Constant.getAuthorizeCode());
                if (mLoadingHelper != null) {
                    mLoadingHelper.hideLoading();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mLoadingHelper != null) {
                    mLoadingHelper.hideLoading();
                }
                ToastManager.showFailToast("获取码授权失败，请重新扫码");
                goBackWeb();
            }
        });
    }

    /**
     * @param isAllowed 是否允许登录（确定登录）
     */
    protected void loginAuthorization(String key,
                                      final int isAllowed,
                                      final String nickName,
                                      String code,
                                      String ip) {
        BleConnectRequest.loginAuthorization(key, isAllowed, nickName, code, ip, new IDataCallBack<String>() {

            @Override
            public void onSuccess(@Nullable String s) {
                // With isAllowed 1, success starts polling for the bind result. With 0, the cancel
                // request succeeded, so polling is stopped and the screen leaves.
                if (isAllowed == 1) {
                    startLoopSpeakerStatus();
                } else {
                    stopLoopSpeakerStatus();
                    goBackWeb();
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed confirm keeps the user here to try again. A failed cancel still leaves
                // the screen.
                if (isAllowed == 1) {
                    ToastManager.showToast("登录失败，请重试...");
                    stopLoopSpeakerStatus();
                } else {
                    goBackWeb();
                }
            }
        });
    }

    public void startLoopSpeakerStatus() {
        initLoadingHelper(mLlParent);
        // Clearing pending posts first ensures only one polling chain runs, even if confirm is
        // tapped repeatedly or the loading view triggers a restart.
        mHandler.removeCallbacksAndMessages(null);
        requestCount = 0;
        mHandler.post(getStatus);
    }

    public void stopLoopSpeakerStatus() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The loop body. It reposts itself before each request, so a new poll is queued every 3
     * seconds until stopLoopSpeakerStatus removes it.
     */
    Runnable getStatus
            = new Runnable() {
        @Override
        public void run() {
            // Scheduling the next run before the request keeps the 3-second pace whatever the
            // response time. Every ending branch below must call stopLoopSpeakerStatus, or the
            // loop never stops.
            mHandler.postDelayed(getStatus, 3000L);
            BleConnectRequest.loginAuthorizationLoop(key, new IDataCallBack<ScreenAuthorizationBean>() {
                @Override
                public void onSuccess(@Nullable ScreenAuthorizationBean screenAuthorizationBean) {
                    // An empty message means the bind is still in progress or finished. A
                    // non-empty message is treated as a failure and shown to the user.
                    if (TextUtils.isEmpty(screenAuthorizationBean.getMsg())) {
                        // The count is checked before progress. Responses 1 to 20 raise
                        // requestCount from 0 to 20, so the 21st in-progress response times out,
                        // about a minute after starting.
                        if (requestCount == 20) {//最多请求20次，超过则提示超时
                            stopLoopSpeakerStatus();
                            ToastManager.showToast("连接超时，请重试");
                            if (mLoadingHelper != null) {
                                mLoadingHelper.hideLoading();
                            }
                        } else {
                            requestCount++;
                            // Progress 100 means the bind is done. Polling stops, the success
                            // layout is shown and the follow-up loading begins.
                            if (screenAuthorizationBean.getProgress() == 100) {
                                stopLoopSpeakerStatus();
                                if (mLoadingHelper != null) {
                                    mLoadingHelper.hideLoading();
                                }
                                changeUiShow();
                                onBindDeviceSuccess();
                            }
                        }
                    } else {
                        // 登录失败才做一些操作，成功不在此做操作
                        ToastManager.showToast(screenAuthorizationBean.getMsg());
                        stopLoopSpeakerStatus();
                        if (mLoadingHelper != null) {
                            mLoadingHelper.hideLoading();
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    stopLoopSpeakerStatus();
                    ToastManager.showToast("登录失败");
                    if (mLoadingHelper != null) {
                        mLoadingHelper.hideLoading();
                    }
                }
            });
        }
    };


    private void changeUiShow() {
        // Swaps the next/cancel row for the Complete row. Complete stays disabled until
        // loadBeginnerInit finishes.
        mLlComplete.setVisibility(View.VISIBLE);
        mLlNext.setVisibility(View.GONE);
        mTvHelloTitle.setText(R.string.binding_screen_success);
        mTvContent.setText(R.string.screen_speaker_name);
    }

    private void onBindDeviceSuccess() {
        // 绑定成功以后的操作
        XYAccountManager.removeSpeakerInfo();
        // Both cached speaker lists are cleared before the fresh list is fetched, so stale entries
        // are not kept if the fetch fails.
        XYActionBackHelper.removeSpeakerInfo(getApplicationContext());
        getSpeakerList();
    }

    /**
     * 获取设备列表
     */
    private void getSpeakerList() {
        BleConnectRequest.getDeviceList(new IDataCallBack<List<SpeakerInfo>>() {
            @Override
            public void onSuccess(@Nullable List<SpeakerInfo> speakerInfos) {
                // An exception while storing the list is printed and ignored, so the guide config
                // still loads.
                try {
                    XYAccountManager.setSpeakerList(speakerInfos);
                    XYActionBackHelper.setSpeakerListByJson(speakerInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.v(TAG, "getSpeakerList onSucceed ");
                loadBeginnerInit();
            }

            @Override
            public void onError(int code, String message) {
                Logger.v(TAG, "getSpeakerList onFailed i: " + code + ", msg: " + message);
                // The guide config loads even when the speaker list fails, so Complete always ends
                // up enabled after a bind.
                loadBeginnerInit();
            }
        });
    }

    /**
     * 加载新手引导页面配置
     */
    private void loadBeginnerInit() {
        loadBeginnerInit(new OnLoadBeginnerInit() {
            @Override
            public void onComplete() {
                setTvCompleteEnable(true);
            }
        });
    }

    /**
     * Each of the three outcomes calls complete exactly once. Success sets mNextPageType to 1 or
     * 4, and failure sets it to 0.
     */
    private void loadBeginnerInit(final OnLoadBeginnerInit callback) {
        BeginnerInitApi.getInstance().loadBeginnerInit(new BeginnerInitApi.BeginnerInitListener() {
            @Override
            public void onSuccess(boolean vipFinishBack, boolean interestFinishBack) {
                Logger.v(TAG, "vipShowed:" + vipFinishBack + ", interestShowed:" + interestFinishBack);
                if (!vipFinishBack) {
                    // 会员没显示过，就显示会员页面
                    complete(NEXT_PAGE_TYPE_VIP_GUIDE);
                } else {
                    // 会员已做过，返回web页
                    complete(NEXT_BACK_WEB);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.v(TAG, "onFailed code : " + code + ", msg" + msg);
                complete(NEXT_PAGE_TYPE_NULL);
            }

            // The page type is stored before the callback runs, because callbacks such as
            // tryToNextPage read it immediately.
            private void complete(int nextPageType) {
                mNextPageType = nextPageType;
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }


    /**
     * 申请定位权限
     */
    private void requestPermission() {
        if (getContext() == null) {
            return;
        }
        // Below Android M nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XPermission.get(this)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request((granted, permissions, deniedPermissions) -> {
                        // 申请通过
                        if (granted) {
                            // On grant, a rationale or settings dialog left open from an earlier
                            // denial is dismissed and released.
                            if (mDialogBuilder != null) {
                                mDialogBuilder.dismiss();
                                mDialogBuilder.destory();
                                mDialogBuilder = null;
                            }

                        } else {
                            // 申请拒绝
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                // 拒绝但没有点击禁止申请
                                mDialogBuilder = new DialogBuilder(this);
                                mDialogBuilder.setTitle("申请权限")
                                        .setMessage("请允许\"" + SmartAppUtils.getAppName(this) + "\"获取定位权限")
                                        .setOkBtn(this::requestPermission)
                                        .setCancelBtn(this::finish)
                                        .showConfirm();
                            } else {
                                // 用户已经勾选“不再提示”
                                mDialogBuilder = new DialogBuilder(this);
                                mDialogBuilder.setTitle("申请权限")
                                        .setMessage("定位权限已被禁用，请前往设置中心开启")
                                        .setOkBtn(() -> {
                                            try {
                                                // The settings screen may fail to open. The
                                                // exception is printed and the dialog simply goes
                                                // away.
                                                DeviceUtil.showInstalledAppDetails(this);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        })
                                        .setCancelBtn(this::finish)
                                        .showConfirm();
                            }
                        }
                    });
        }
    }

    public void initLoadingHelper(View view) {
        if (mLoadingHelper == null) {
            // The helper is created once, with startLoopSpeakerStatus passed as its callback.
            // Later calls reuse it and only show the loading view again.
            mLoadingHelper = new LoadingHelper(this, view, this::startLoopSpeakerStatus, true);
        } else {
            mLoadingHelper.showLoadingView(true);
        }
    }

    /**
     * 静态的启动方式
     */
    public static void start(Context cxt) {
        Intent intent = new Intent(cxt, ScreenAuthorizationActivity.class);
        // The flag allows starting from a Context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This check runs each time the activity starts, including a return from the settings
        // screen. A permission granted there therefore leads to the location request on the next
        // start.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        } else {
            XmLocationManager.getInstance().requestLocationInfo(getContext());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes the pending polling run, so no further status requests are posted after
            // destroy.
            stopLoopSpeakerStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 下一页，若为空则返回首页或者回到原来的activity
     */
    private void toNextPage() {
        // 若存在值则直接显示，若为空则返回首页 或 原页面
        if (mNextPageType == NEXT_PAGE_TYPE_VIP_GUIDE) {
            // 去会员页
            toVipGuideActivity();
        } else {
            // 返回web页
            goBackWeb();
        }
    }

    /**
     * 返回到原来的页面，可能是web，可能是mobile
     */
    private void goBackWeb() {
        // The EvtaRia app finishes every tracked activity. Otherwise an existing web activity is
        // kept and its fragments cleared.
        if (SmartDevicePackageUtil.isEvtaRiaApp(this)) {
            SmartActivityManager.finishAll(this);
        } else {
            if (SmartActivityManager.hasSmartDeviceWebActivity()) {
                SmartActivityManager.finishAllWithOutWebActivity(this);
                // The instanceof check also covers a null result, since instanceof is false for
                // null.
                Activity activity = SmartActivityManager.getSmartWebViewActivity();
                if (activity instanceof SmartDeviceWebActivity) {
                    ((SmartDeviceWebActivity) activity).clearFragments();
                }
            } else {
                // With no web activity present, one is launched and every other tracked activity
                // except the web one is finished.
                SmartDeviceWebActivity.launch(this);
                SmartActivityManager.finishAllWithOutWebActivity(this);
            }
        }
    }

    private void toVipGuideActivity() {
        Logger.v(TAG, "toVipGuideActivity ");
        if (SmartDevicePackageUtil.isEvtaRiaApp(getApplication())) {
            // In the EvtaRia app the guide is handled by EvtaRiaActionManager and this activity is
            // not finished here.
            EvtaRiaActionManager.checkBeginnerGuide(this, BeginnerInitApi.getInstance().getBeginnerInitBean());
        } else {
            // The guide is opened with a fixed device type string. This activity then finishes, so
            // back navigation does not return to it.
            startActivity(GuideVipActivity.getGuideIntent(this, "device_type_voice_box"));
            finish();
        }
    }

    /**
     * 去下一页，若为空增加重新请求
     */
    private void tryToNextPage() {
        // Type 0 means the config load failed or has not run yet. In that case the config is
        // requested again before navigating.
        if (mNextPageType != NEXT_PAGE_TYPE_NULL) {
            Logger.v(TAG, "tryToNextPage: nextPageType 不为空");
            toNextPage();
        } else {
            Logger.v(TAG, "tryToNextPage: nextPageType 为空, 再次请求网络");
            // If this retry fails too, mNextPageType stays 0 and toNextPage returns to the web
            // page. A retry that reports the VIP guide as already done gives type 4, which also
            // returns to the web page.
            loadBeginnerInit(new OnLoadBeginnerInit() {
                @Override
                public void onComplete() {
                    Logger.v(TAG, "tryToNextPage: onComplete()");
                    toNextPage();
                }
            });
        }
    }

    /**
     * With back disabled, the user leaves only through cancel, Complete, the permission dialog's
     * cancel, or the failure paths that call goBackWeb.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽系统返回键
    }

    /**
     * Called once per loadBeginnerInit, whatever the result, after mNextPageType has been set.
     */
    private interface OnLoadBeginnerInit {
        void onComplete();
    }
}

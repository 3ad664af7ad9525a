/*
 * Connects the app's smart device web page to Bluetooth headset and device setup. A scanned QR
 * string is sent to a screen-speaker start request; the reply opens either the authorization
 * screen or the smart device web page. activeTws registers mTwsStateListener, which starts a
 * repeating auto-scan for a connected headset by posting mAutoScanRunnable on BleHandler.
 * enterH5SmartDevicePage logs in if needed and registers mOnCheckBindListener. That listener shows
 * the bind dialog at once, or defers it until showH5SmartDevicePage(true); quitH5SmartDevicePage
 * resets the per-visit flags.
 */
package com.sylador.ting.android.smartdevice.action;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmhybrid.util.HybridHelper;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.smartdevice.ISmartDeviceFunctionAction;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.SmartDeviceApplication;
import com.sylador.ting.android.smartdevice.SmartPermissionHelper;
import com.sylador.ting.android.smartdevice.bleconnect.ScreenAuthorizationActivity;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.BleConnectRequest;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sylador.ting.android.smartdevice.childrenstorymachine.ChildMachineHomePageHelper;
import com.sylador.ting.android.smartdevice.iting.SmartDeviceITingHandler;
import com.sylador.ting.android.smartdevice.tws.TWSConnectRequest;
import com.sylador.ting.android.smartdevice.tws.TWSManger;
import com.sylador.ting.android.smartdevice.tws.TwsBaseSetActivity;
import com.sylador.ting.android.smartdevice.tws.TwsListeningModeActivity;
import com.sylador.ting.android.smartdevice.tws.blelibrary.BleHandler;
import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.control.TWSListeners;
import com.sylador.ting.android.smartdevice.tws.dialog.BindTwsDialog;
import com.sylador.ting.android.smartdevice.tws.dialog.TwsCheckUpdateCommonDialog;
import com.sylador.ting.android.smartdevice.tws.util.BluetoothHelper;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

public class SmartDeviceFunctionActionImpl implements ISmartDeviceFunctionAction {
    private static final String TAG = "SmartDeviceFunction";
    /**
     * Used for strings, resources, web page opening and the location check; the dialogs are built
     * on the current top activity instead.
     */
    private Context mContext;
    private TwsCheckUpdateCommonDialog mTwsOpenGpsDialog;
    private BindTwsDialog mBindTwsDialog = null;
    /**
     * Becomes true once the bind dialog is actually shown, so onUnBindDevice does nothing more
     * until enterH5SmartDevicePage or quitH5SmartDevicePage clears it.
     */
    private boolean isShowedTwsDialog = false;
    /**
     * Guards enterH5SmartDevicePage against running twice; only quitH5SmartDevicePage clears it.
     */
    private boolean isEnteredSmartPageFlag = false;
    /**
     * Holds the last value given to showH5SmartDevicePage; only a change of value triggers any
     * work there.
     */
    private boolean isShowedH5SmartPageFlag = false;
    // set when the bind dialog was requested while the H5 page was hidden
    private boolean needShowBindTwsDialog = false;
    /**
     * Set by openBluetoothSuccess once the location check passes. While non-null,
     * showH5SmartDevicePage forwards resume and stop to it and skips the bind dialog logic;
     * quitH5SmartDevicePage destroys it and sets it back to null.
     */
    private ChildMachineHomePageHelper mChildHomePageHelper;
    // remaining retries of the auto scan while no headset is connected
    private int mScanRetryTimers = 0;

    public SmartDeviceFunctionActionImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getScanUrl(String qRScanUrl) {
        XYLogger.i(TAG, "getScanUrl-urlResult=" + qRScanUrl);
        // the part before '?' is the address, the value after the last '=' is the key
        int queryIndex = qRScanUrl.indexOf("?");
        if (queryIndex < 0) {
            ToastManager.showToast("\u626b\u63cf\u5931\u8d25");
            HybridHelper.openUrl(mContext, Constant.getSmartDeviceUrl());
            return;
        }
        String ip = qRScanUrl.substring(0, queryIndex);
        String key = qRScanUrl.substring(qRScanUrl.lastIndexOf("=") + 1);
        // The key is stored before the request is made, so it stays saved even when the request
        // fails.
        XYAccountManager.saveK(key);
        BleConnectRequest.screenSpeakerStart(ip, key, new IDataCallBack<String>() {

            @Override
            public void onSuccess(@Nullable String s) {
                try {
                    // Any exception while reading the body or its "msg" field falls into the catch
                    // below, which shows the same failure toast and fallback page as a missing
                    // '?'.
                    JSONObject response = new JSONObject(s);
                    String msg = response.getString("msg");
                    if (msg.equals("success")) {
                        // Started with the application instance rather than mContext.
                        ScreenAuthorizationActivity.start(BaseApplication.mAppInstance);
                    } else {
                        ToastManager.showToast(msg);
                        HybridHelper.openUrl(mContext, Constant.getSmartDeviceUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastManager.showToast("\u626b\u63cf\u5931\u8d25");
                    HybridHelper.openUrl(mContext, Constant.getSmartDeviceUrl());
                }

            }

            @Override
            public void onError(int code, String message) {
                // A request error gets its own toast text but falls back to the same smart device
                // web page.
                ToastManager.showToast("\u626b\u63cf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                HybridHelper.openUrl(mContext, Constant.getSmartDeviceUrl());
            }

        });

    }

    /**
     * If a headset is connected, this clears the retry count, fetches the headset address through
     * a callback and then asks TWSManger to auto-scan for it. If no headset is connected and
     * retries remain, it decrements the count and runs again 1s later. Example:
     * onBluetoothConnected sets the count to 5, so without a headset it runs at most 6 times,
     * about 5s in total. With a count of 0 it makes one attempt only.
     */
    private final Runnable mAutoScanRunnable = new Runnable() {
        @Override
        public void run() {
            BleLog.i(TAG, "startScanCheckHeadset\uff08)");

            if (BluetoothHelper.isConnectedHeadSet()) {
                mScanRetryTimers = 0;
                BluetoothHelper.getConnectHeadSetAddress(mContext, address -> {
                    BleLog.i(TAG, "\u83b7\u53d6\u5230\u8033\u673a\u7684mac\u5730\u5740\uff1a" + address);
                    TWSManger.getInstance().startScanHeadsetAuto(address);
                });
            } else {
                BleLog.w(TAG, "\u5f53\u524d\u624b\u673a\u672a\u8fde\u63a5\u4e0a\u84dd\u7259\u8033\u673a\uff0cmScanRetryTimers=" + mScanRetryTimers);
                if (mScanRetryTimers > 0) {
                    mScanRetryTimers -= 1;
                    // Removing before re-posting keeps at most one pending copy of this runnable
                    // on the handler.
                    BleHandler.of().removeCallbacks(mAutoScanRunnable);
                    BleHandler.of().postDelayed(mAutoScanRunnable, 1000);
                }
            }
        }
    };

    @Override
    public void activeTws() {
        BleLog.i(TAG, "activeTws()");
        if (!SmartDeviceApplication.isInitBle()) {
            return;
        }
        if (TWSManger.getInstance().isActiveTWS()) {
            return;
        }
        if (XmlyUserInfoManager.hasLogined() && TWSManger.getInstance().isAuthInit()) {
            BleLog.w(TAG, "\u9996\u6b21\u542f\u52a8\u4e14\u5df2\u767b\u5f55\uff0c3s\u540e\u8c03\u7528\u81ea\u626b\u63cf");
            // At this point mScanRetryTimers is usually 0, so the delayed run makes a single
            // attempt unless onBluetoothConnected has raised the count meanwhile.
            BleHandler.of().postDelayed(mAutoScanRunnable, 3000);
        } else {
            BleLog.w(TAG, "\u4e0d\u542f\u52a8\u81ea\u626b\u63cf");
        }
        TWSManger.getInstance().activeTWS(BaseApplication.mAppInstance, mTwsStateListener);
    }

    @Override
    public void enterH5SmartDevicePage(Context context) {
        BleLog.i(TAG, "dealIsShowTwsDialog\u2014\u2014isEnteredSmartPageFlag=" + isEnteredSmartPageFlag);
        if (isEnteredSmartPageFlag) {
            return;
        }
        isShowedTwsDialog = false;
        isEnteredSmartPageFlag = true;
        TWSManger.getInstance().setInSmartDevicePage(true);
        if (XYAccountManager.hasLogin() && !TextUtils.isEmpty(XmlyUserInfoManager.getToken())) {
            BleLog.i(TAG, "\u5c0f\u96c5\u8d26\u53f7\u5df2\u767b\u5f55");
            loginXYSucceed();
        } else {
            BleConnectRequest.deviceLogin(new BleConnectRequest.ILoginState() {
                @Override
                public void onSuccess() {
                    BleLog.i(TAG, "\u767b\u5f55\u5c0f\u96c5\u8d26\u53f7\u6210\u529f");
                    loginXYSucceed();
                }

                @Override
                public void onFault() {
                    BleLog.e(TAG, "\u767b\u5f55\u5c0f\u96c5\u8d26\u53f7\u5931\u8d25");
                }
            });
        }
    }

    /**
     * The bind-state listener is registered before the scan is posted, so the scan's result can
     * reach onUnBindDevice. The scan is posted even when there is no live top activity; only the
     * permission prompts need one. With a connected headset it runs the location check and
     * rescans; without one it asks for Bluetooth and goes on to the child machine path.
     */
    private void loginXYSucceed() {
        TWSManger.getInstance().setCheckBindStateListener(mOnCheckBindListener);
        BleHandler.of().removeCallbacks(mAutoScanRunnable);
        BleHandler.of().post(mAutoScanRunnable);
        final Activity topActivity = BaseApplication.getTopActivity();
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        if (BluetoothHelper.isConnectedHeadSet()) {
            SmartPermissionHelper.checkLocationEnable(topActivity, topActivity.getString(R.string.permission_tips_location_common), () -> {
                // On API 23 and above with location services off, the settings dialog is only
                // shown; the scan is posted right away without waiting for the user.
                if (Build.VERSION.SDK_INT >= 23 && !BluetoothHelper.isOpenLocation(mContext)) {
                    openLocationServicesDialog();
                }
                BleHandler.of().removeCallbacks(mAutoScanRunnable);
                BleHandler.of().post(mAutoScanRunnable);
            });
        } else {
            SmartPermissionHelper.checkBluetoothEnable(topActivity, () -> openBluetoothSuccess(topActivity));
        }
    }

    @Override
    public void showH5SmartDevicePage(boolean isShowed) {
        BleLog.i(TAG, "showH5SmartDevicePage\u2014\u2014isShowed=" + isShowed);
        if (isShowedH5SmartPageFlag == isShowed) {
            return;
        }
        isShowedH5SmartPageFlag = isShowed;
        if (mChildHomePageHelper != null) {
            if (isShowedH5SmartPageFlag) {
                mChildHomePageHelper.onResume();
            } else {
                mChildHomePageHelper.onStop();
            }
            return;
        }
        if (isShowedH5SmartPageFlag && needShowBindTwsDialog) {
            BleLog.i(TAG, "\u9700\u8981\u663e\u793aH5\u5f39\u7a97\uff01");
            if (TWSManger.getInstance().isGetKeySucceed() && TWSManger.getInstance().isWaitBindHeadset()) {
                showBindDialog();
            } else {
                TWSManger.getInstance().setCheckBindStateListener(mOnCheckBindListener);
                BleHandler.of().removeCallbacks(mAutoScanRunnable);
                BleHandler.of().post(mAutoScanRunnable);
            }
        }
    }

    @Override
    public void openBluetoothSuccess(Activity topActivity) {
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        SmartPermissionHelper.checkLocationEnable(topActivity, topActivity.getString(R.string.permission_tips_location_child_machine), () -> {
            BleHandler.of().removeCallbacks(mAutoScanRunnable);
            mChildHomePageHelper = new ChildMachineHomePageHelper(BaseApplication.getTopActivity());
            mChildHomePageHelper.startAutoSearch();
        });
    }

    @Override
    public void quitH5SmartDevicePage() {
        isShowedTwsDialog = false;
        isEnteredSmartPageFlag = false;
        TWSManger.getInstance().setInSmartDevicePage(false);
        if (mChildHomePageHelper != null) {
            mChildHomePageHelper.onDestroy();
            mChildHomePageHelper = null;
        }
    }

    /**
     * Status events drive the scan counters. A connection starts an immediate scan with 5 local
     * retries, but only for a logged-in user with auth initialised; otherwise the count is set to
     * 0.
     */
    private final TWSListeners.OnBluetoothStatusListener mTwsStateListener = new TWSListeners.OnBluetoothStatusListener() {
        @Override
        public void onBluetoothConnected() {
            BleLog.w(TAG, "onBluetoothConnected\u2014\u84dd\u7259\u5df2\u7ecf\u548c\u8bbe\u5907\u5efa\u7acb\u8fde\u63a5");
            if (XmlyUserInfoManager.hasLogined() && TWSManger.getInstance().isAuthInit()) {
                mScanRetryTimers = 5;
                BleLog.w(TAG, "\u7acb\u5373\u5f00\u59cb\u81ea\u626b\u63cf");
                BleHandler.of().removeCallbacks(mAutoScanRunnable);
                BleHandler.of().post(mAutoScanRunnable);
            } else {
                mScanRetryTimers = 0;
                BleLog.w(TAG, "\u4e0d\u542f\u52a8\u81ea\u626b\u63cf");
            }
        }

        @Override
        public void onBluetoothDisConnect() {
            // Clearing the local count stops any 1s retry loop. A separate counter kept in
            // TWSManger allows a 15s delayed rescan per disconnect; for example, a value of 2
            // gives two such rescans, after which no more are scheduled.
            mScanRetryTimers = 0;
            int needRetryTimes = TWSManger.getInstance().getNeedRetryScanTimes();
            BleLog.w(TAG, "onBluetoothDisConnect-\u84dd\u7259\u5df2\u65ad\u5f00\u548c\u8bbe\u5907\u7684\u8fde\u63a5,needRetryScanTimes=" + needRetryTimes);
            if (needRetryTimes > 0) {
                BleLog.w(TAG, "onBluetoothDisConnect-15s\u540e\u518d\u6b21\u542f\u52a8\u626b\u63cf");
                TWSManger.getInstance().setNeedRetryScanTimes(needRetryTimes - 1);
                BleHandler.of().removeCallbacks(mAutoScanRunnable);
                BleHandler.of().postDelayed(mAutoScanRunnable, 15 * 1000);
            }
            // The headset is gone, so an open bind dialog is cancelled and dropped.
            if (mBindTwsDialog != null && mBindTwsDialog.isShowing()) {
                mBindTwsDialog.cancel();
                mBindTwsDialog = null;
            }
        }

        @Override
        public void onBluetoothStatusChanged(boolean isOpen) {
            BleLog.w(TAG, "onBluetoothStatusChanged-\u6807\u51c6\u84dd\u7259\u5df2" + (isOpen ? "\u6253\u5f00" : "\u5173\u95ed"));
            // Turning Bluetooth off sets the disconnect counter to 0, so later disconnects
            // schedule no 15s rescans.
            if (!isOpen) {
                TWSManger.getInstance().setNeedRetryScanTimes(0);
            }
        }
    };

    private void openLocationServicesDialog() {
        // The button roles are crossed: the confirm button shows the cancel label and only closes
        // the dialog, while the cancel button shows the go-to-open label.
        mTwsOpenGpsDialog = new TwsCheckUpdateCommonDialog.Builder(BaseApplication.getTopActivity())
                .setTopImageVisible(false)
                .setTitleTextVisible(false)
                .setContentText(mContext.getString(R.string.open_location_service_msg_tws))
                .setContentTextColor(mContext.getResources().getColor(R.color.smartdevice_color_333333))
                .setContentTextSize(15)
                .setConfirmText(mContext.getString(R.string.tws_update_dialog_cancel))
                .setCancelText(mContext.getString(R.string.go_to_open))
                .setViewPlaceHeightOne(true)
                .setSingleConfirmTextVisible(false)
                .setViewPlaceHeightSecond(false)
                .setViewPlaceHeightThird(false)
                .setOnCheckUpdateListener(new TwsCheckUpdateCommonDialog.OnCheckUpdateListener() {
                    @Override
                    public void onClickConfirm() {
                        mTwsOpenGpsDialog.cancel();
                    }

                    @Override
                    public void onClickCancel() {
                        // the "cancel" button leads to the system location settings
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Started with request code 1 from whichever activity is on top.
                        BaseApplication.getTopActivity().startActivityForResult(locationIntent, 1);
                        mTwsOpenGpsDialog.cancel();
                    }
                }).create();

        mTwsOpenGpsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // consume the back key so the dialog cannot be dismissed with it
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first ACTION_UP of the back key is consumed; down events, repeats and
                // other keys return false and are handled normally.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        // With back swallowed and outside touches ignored, only the two buttons can close the
        // dialog.
        mTwsOpenGpsDialog.setCanceledOnTouchOutside(false);
        if (!mTwsOpenGpsDialog.isShowing()) {
            mTwsOpenGpsDialog.show();
        }
    }

    private void loadBeginnerInit(Context context) {
        // Sends both earbud serial numbers. The VIP guide opens only when the server reports that
        // it has not been shown yet; a null result or an error is only logged.
        TWSConnectRequest.getBeginnerInit(TWSManger.getInstance().getLeftSn(), TWSManger.getInstance().getRightSn(), new IDataCallBack<BeginnerInitBean>() {
            @Override
            public void onSuccess(@Nullable BeginnerInitBean object) {
                if (object != null) {
                    Log.v("test_wifi_connect2", "vipShowed:" + object.isVip_showed() + ", interestShowed:" + object.isInterest_showed());
                    if (!object.isVip_showed()) {
                        context.startActivity(GuideVipActivity.getGuideIntent(context, "device_type_tws"));
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.v("test_wifi_connect", "onFailed code : " + code + ", msg" + message);
            }
        });
    }

    private void showBindDialog() {
        // Holds the same HTML as the initial title, so each bind click can restore it over a
        // failure message left by an earlier attempt.
        String firstTitle = "\u53d1\u73b0Evtaria AiPods\uff0c\u7ed1\u5b9a\u540e\u542f\u52a8 [<font color=\"#FF0000\">\u542c\u4e66\u97f3\u6548</font>] \u548c [<font color=\"#FF0000\">\u4e00\u89e6\u7eed\u64ad</font>]";
        mBindTwsDialog = new BindTwsDialog.Builder(BaseApplication.getTopActivity(), R.style.DialogStyle)
                .setTitleTextHtml("\u53d1\u73b0Evtaria AiPods\uff0c\u7ed1\u5b9a\u540e\u542f\u52a8 ["
                        + "<font color=\"#FF0000\">\u542c\u4e66\u97f3\u6548</font>]"
                        + " \u548c ["
                        + "<font color=\"#FF0000\">\u4e00\u89e6\u7eed\u64ad</font>]")
                .setFirstImageViewVisible(true)
                .setFirstImageResource(R.drawable.smart_device_tws_headset)
                .setFirstTextVisible(false)
                .setSecondTextVisible(false)
                .setBingTextVisible(true)
                .setBingText(BaseApplication.mAppInstance.getString(R.string.tws_bing_text))
                .setVisibleLoading(false)
                .setTwsBuildDialogListener(new BindTwsDialog.TwsBuildDialogListener() {

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onBindClick() {
                        // The button label tells a first bind from a retry and picks the matching
                        // trace event.
                        String buttonText = mBindTwsDialog.getBindText();
                        if (BaseApplication.mAppInstance.getString(R.string.tws_bing_text).equals(buttonText)) {
                            traceClickBoundDialog();
                        } else if (BaseApplication.mAppInstance.getString(R.string.tws_bing_text_again).equals(buttonText)) {
                            traceClickBoundRetry();
                        }
                        // During binding a spinner replaces the button and the original title is
                        // restored.
                        mBindTwsDialog.setVisibleLoading(true);
                        mBindTwsDialog.setBingTextVisible(false);
                        mBindTwsDialog.setTitleTextHtml(firstTitle);
                        TWSManger.getInstance().bindHeadset(new TWSListeners.OnBindDeviceListener() {
                            @Override
                            public void onBindSucceed() {
                                traceBoundSucceed();
                                // The null check covers onBluetoothDisConnect having cancelled and
                                // cleared the dialog while binding was still running.
                                if (mBindTwsDialog != null) {
                                    mBindTwsDialog.setVisibleLoading(false);
                                    mBindTwsDialog.setBingTextVisible(true);
                                    mBindTwsDialog.cancel();
                                    mBindTwsDialog = null;
                                }
                                // After the dialog is closed, the beginner check may open the VIP
                                // guide on the current top activity.
                                loadBeginnerInit(BaseApplication.getTopActivity());
                            }

                            @Override
                            public void onBindFailed() {
                                traceShowBoundFailure();
                                // On failure the dialog stays open with a retry label and a
                                // failure title, so the user can click bind again.
                                if (mBindTwsDialog != null) {
                                    mBindTwsDialog.setVisibleLoading(false);
                                    mBindTwsDialog.setBingTextVisible(true);
                                    mBindTwsDialog.setBingText(BaseApplication.mAppInstance.getString(R.string.tws_bing_text_again));
                                    mBindTwsDialog.setTitleText(BaseApplication.mAppInstance.getString(R.string.tws_bind_failure));
                                }
                            }
                        });
                    }
                })
                .setBingText(BaseApplication.mAppInstance.getString(R.string.tws_bing_text))
                .create();
        mBindTwsDialog.setCanceledOnTouchOutside(false);
        // The flags change only when the dialog is really shown: further onUnBindDevice events are
        // ignored, and the deferred request is marked as handled.
        if (!mBindTwsDialog.isShowing()) {
            traceShowBoundDialog();
            mBindTwsDialog.show();
            isShowedTwsDialog = true;
            needShowBindTwsDialog = false;
        }
    }

    private final TWSListeners.OnCheckBindStateListener mOnCheckBindListener = new TWSListeners.OnCheckBindStateListener() {

        @Override
        public void onUnBindDevice() {
            // Shows the bind dialog at most once per visit; while the page is hidden, the request
            // is stored for showH5SmartDevicePage.
            if (isShowedTwsDialog) {
                return;
            }
            if (!isShowedH5SmartPageFlag) {
                needShowBindTwsDialog = true;
                return;
            }
            showBindDialog();
        }

        @Override
        public void onBindFinish() {
            BleLog.i(TAG, "\u8bbe\u5907\u5df2\u9274\u6743\u5b8c\u6210");
        }

        @Override
        public void onFailed(String error) {
        }
    };


    /**
     * Each trace method fills an XMTraceApi event with a fixed meta id, a service id and a page
     * name, plus any extra fields, and sends it. This one records a successful bind with the
     * current TWS id and serial number.
     */
    private void traceBoundSucceed() {
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26075);
        event.setServiceId("slipPage");
        event.put("exploreType", "2");
        event.put("currPage", "xyTWSBondPop");
        event.put("msgID", TWSManger.getInstance().getCurrentTwsId());
        event.put("sn", TWSManger.getInstance().getTraceSn());
        event.send();
    }

    private void traceClickBoundDialog() {
        // Records a click on the first bind button.
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26078);
        event.setServiceId("dialogClick");
        event.put("currPage", "xyTWSBondPop");
        event.send();
    }

    private void traceClickBoundRetry() {
        // Records a click on the retry button in the failure state.
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26080);
        event.setServiceId("dialogClick");
        event.put("currPage", "xyTWSBondFail");
        event.send();
    }

    private void traceShowBoundDialog() {
        // Records that the bind dialog was shown; called just before show().
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26077);
        event.setServiceId("dialogView");
        event.put("currPage", "xyTWSBondPop");
        event.send();
    }

    private void traceShowBoundFailure() {
        // Records the failure view together with TWSManger's failure code and serial number.
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26079);
        event.setServiceId("dialogView");
        event.put("currPage", "xyTWSBondFail");
        event.put("failType", TWSManger.getInstance().getBindFailureCode());
        event.put("sn", TWSManger.getInstance().getTraceSn());
        event.send();
    }


    @Override
    public void judgeGoToTwsListenMode(Context context) {
        // Both settings screens need a connected headset and completed auth; otherwise only a
        // toast appears.
        if (BluetoothHelper.isConnectedHeadSet() && TWSManger.getInstance().isAuthCompleted()) {
            TwsListeningModeActivity.startIntent(context);
        } else {
            ToastManager.showToast("\u5f53\u524d\u624b\u673a\u65e0\u5df2\u8fde\u63a5\u7684\u8033\u673a");
        }
    }

    @Override
    public void judgeGoToTwsBaseSetPage(Context context) {
        if (BluetoothHelper.isConnectedHeadSet() && TWSManger.getInstance().isAuthCompleted()) {
            TwsBaseSetActivity.startIntent(context);
        } else {
            ToastManager.showToast("\u5f53\u524d\u624b\u673a\u65e0\u5df2\u8fde\u63a5\u7684\u8033\u673a");
        }
    }

    @Override
    public void jumpToSmartDeviceByITing(Uri data, Activity activity) {
        // Handling of the iting link is left entirely to SmartDeviceITingHandler.
        SmartDeviceITingHandler.jumpToSmartDeviceByITing(data, activity);
    }
}

/*
 * Walks the user through putting a story machine online: find it over Bluetooth LE, enter Wi-Fi
 * credentials, send them to the device, then follow its binding until it succeeds or fails. Each
 * step is a page that is added to or found in mContentView on first use and then switched by
 * visibility, so isVisible tells clicks, back presses and broadcasts which step is current. A
 * device that is found reaches onFetchDeviceSn, which supplies the baby id and opens the Wi-Fi
 * step. Connect fetches a device code, writes the credentials through ChildStoryProtocol and
 * starts a 70-second timeout. Bind reports queue progress animations, and the end of the 100%
 * stage finishes the flow.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;
import com.aldazo.evtaria.xmhybrid.util.HybridHelper;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.location.XmLocationManager;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.bean.SpeakerInfo;
import com.sylador.ting.android.framework.smartdevice.data.bean.XYAuthorizeBean;
import com.sylador.ting.android.framework.smartdevice.manager.activity.SmartActivityManager;
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil;
import com.sylador.ting.android.framework.smartdevice.util.DimenUtils;
import com.sylador.ting.android.framework.smartdevice.util.OneClickHelper;
import com.sylador.ting.android.framework.smartdevice.util.UrlResolver;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.sylador.ting.android.permission.XPermission;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.XYActionBackHelper;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;
import com.sylador.ting.android.smartdevice.bleconnect.callback.CloseCallBack;
import com.sylador.ting.android.smartdevice.bleconnect.callback.ConnectCallback;
import com.sylador.ting.android.smartdevice.bleconnect.callback.ExternalBleCallback;
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.BleConnectRequest;
import com.sylador.ting.android.smartdevice.bleconnect.connect.manage.ConnectMode;
import com.sylador.ting.android.smartdevice.bleconnect.connect.manage.Mode;
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CannotSupportDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog;
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CustomDialog;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.api.BeginnerInitApi;
import com.sylador.ting.android.smartdevice.bleconnect.smartconfig.WifiUtils;
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.BleChildStoryManager;
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.ChildStoryProtocol;
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.SpeakerBindState;
import com.sylador.ting.android.smartdevice.childrenstorymachine.dialog.ChildMachineListDialog;
import com.sylador.ting.android.smartdevice.childrenstorymachine.dialog.WifiListDialog;
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.XYRequestManager;
import com.sylador.ting.android.smartdevice.childrenstorymachine.model.WifiListModel;
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.ChildrenStoryHelper;
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.ChildrenStoryWiFiConnectHelper;
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.LruCacheWifiName;
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.EvtaRiaPermissionTips;
import com.sylador.ting.android.smartdevice.util.BluetoothUtil;
import com.sylador.ting.android.smartdevice.util.DialogUtil;
import com.sylador.ting.android.smartdevice.util.NetUtil;
import com.sylador.ting.android.smartdevice.util.StatusBarUtil;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.upload.util.DigestUtils2;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.aspectj.lang.JoinPoint;
import org.jetbrains.annotations.NotNull;

/**
 * The activity is the click listener for the buttons on every step. It is also handed as a
 * callback to the scan started by startBleSearchWithTimer(this) and to the CannotSupportDialog
 * constructor.
 */
public class ChildMachineActivity extends BaseFragmentActivity2 implements View.OnClickListener, ExternalBleCallback, CloseCallBack {
    /**
     * These static join-point parts are built once by initJoinPoints in the static block. Each one
     * is paired with the receiver and with the dialog or view at a show call, a click, a pause or
     * a back press, and then passed to the PluginAgent or FireworkAgent hooks.
     */
    private static JoinPoint.StaticPart tjpCannotSupportDialogShow;
    private static JoinPoint.StaticPart tjpOnClick;
    private static JoinPoint.StaticPart tjpNoWifiPasswordDialogShow;
    private static JoinPoint.StaticPart tjpOnPause;
    private static JoinPoint.StaticPart tjpExitConnectDialogShow;
    private static JoinPoint.StaticPart tjpOnBackPressed;
    private static JoinPoint.StaticPart tjpOpenBtDialogShow;
    private static JoinPoint.StaticPart tjpLocationDialogShow;
    private static JoinPoint.StaticPart tjpWifiListDialogShow;
    static {
        initJoinPoints();
    }
    /**
     * Holds the time of the previous isFastClick call in milliseconds. It is static, so every
     * instance of the activity shares it.
     */
    private static long lastTime;

    /**
     * 改变孩子选择
     */
    public static final int CHANGE_CHILD_REQUESTCODE = 1001;
    /**
     * Request code used when opening the system location settings. onActivityResult has no branch
     * for it, so the recheck after returning comes from onStart.
     */
    private static final int START_TAG = 1;
    /**
     * Request code for the system prompt that enables Bluetooth; onActivityResult reads its
     * result.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH_CODE = 1111;
    private static final int RECONNECT = 2;
    private static final int QUIT_CONNECT = 1;
    /**
     * Keys read in onCreate and onNewIntent. A missing EXTRA_AUTO_SEARCH reads as false.
     */
    public static final String EXTRA_BABY_ID = "baby_id";
    public static final String EXTRA_AUTO_SEARCH = "auto_search";

    /** Opens the machine's page for the child the device is bound to; autoSearch tells how the device was found. */
    public static void startIntent(Context context, String babyId, boolean autoSearch) {
        Intent intent = new Intent(context, ChildMachineActivity.class);
        intent.putExtra(EXTRA_BABY_ID, babyId);
        intent.putExtra(EXTRA_AUTO_SEARCH, autoSearch);
        // Android throws at startActivity when a non-Activity context starts an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    private static final String TAG = "ChildMachineActivity";
    private ImageView mBackIv;
    private ImageView mTitleStepIv;
    private ImageView mInitDeviceArrowIv;
    private LottieAnimationView mLottieWifiBg;
    //连接过程
    private LottieAnimationView mLottieWifiConnecting;
    private LottieAnimationView mLottieBleSearch;
    /**
     * startArrowAnimation replaces this with a new animator on each call, and stopArrowAnimation
     * ends only the one held here.
     */
    ObjectAnimator mDeviceArrowAnimator;
    private LinearLayout mContentView;
    /**
     * Set whenever Bluetooth is found off. openBle acts only while this is true, and it is cleared
     * once Bluetooth is seen on.
     */
    private boolean isBleClose;
    /**
     * Step pages. Each stays null until its first show and is reused after that; isVisible treats
     * null as hidden.
     */
    private View mChooseWiFiLayout;
    private View mSearchDeviceLayout;
    private View mInitDeviceLayout;
    private View mSearchFailLayout;
    private View mConnectingLayout;
    private View mNetworkingFailLayout;
    //设备搜索Dialog
    private ChildMachineListDialog mChildMachineListDialog;
    /**
     * True while the no-password dialog or the exit-connect dialog is up. Every path that would
     * open the Bluetooth prompt checks it first, so the two prompts never stack.
     */
    private boolean isDialogVisible;
    CommonPicTipsDialog mOpenBLETipsDialog;
    CustomDialog mCannotSupportDialog;

    /**
     * Set to 0 in onCreate. It selects the Wi-Fi history cache that decides whether the list
     * button is clickable, and it is stored before the list dialog opens.
     */
    private int mNetworkType;
    private ImageView mImgWifiList;
    //wifi列表对话框
    private WifiListDialog mWifiListDialog;
    CommonPicTipsDialog commonDialog;

    private EditText mWifiNameEt;
    private ImageView mIvClearWifiName;
    private TextView mTvWifiError;
    private EditText mPasswordEt;
    private ImageView mClearPwdIv;
    private ImageView mDisplayIv;

    private boolean mIsAutoSearch;

    /**
     * Refreshed from the granted permission state in onStart and after the Bluetooth prompt, and
     * set to true when the permission request is granted.
     */
    private boolean hasLocationPermission;

    /**
     * Set once the speaker list has been fetched after a successful bind.
     */
    private boolean isConnectSuccess;

    CommonDialog locationServiceDialog;
    //配网进度
    private ChildrenStoryWiFiConnectHelper mWifiConnectHelper;

    /**
     * The child id sent along with the Wi-Fi info. It comes from the intent or from the bind check
     * after a device is found, and an empty value stops startConnectWiFi at the failure page.
     */
    private String mBabyId;
    private XYRequestManager mXYRequestManager;

    /**
     * Counts failed device-code requests in the current attempt. It is reset to 0 on success or
     * after giving up.
     */
    private int mRetryCount;

    /**
     * Fills the password field with the password saved for the trimmed network name and puts the
     * cursor after its last character. The field is cleared when nothing is saved, and
     * updateInputStateView then sets the connect button. An empty name only disables the button.
     */
    private void checkPassword() {
        if (!mWifiNameEt.getText().toString().isEmpty()) {

            String password = XYAccountManager
                    .getWifiInfo(mWifiNameEt.getText().toString().trim());
            if (!TextUtils.isEmpty(password)) {
                mPasswordEt.setText(password);
                mPasswordEt.setSelection(password.length());
            } else {
                mPasswordEt.setText("");
            }
            updateInputStateView(mWifiNameEt.getText().toString(), password);
        } else {
            setTvConnectDisable();
        }
    }

    /**
     * The Wi-Fi list button is clickable only when the history cache for mNetworkType holds at
     * least one entry.
     */
    private void checkWifiListIsClickable() {
        LruCacheWifiName lruCacheWifiName = new LruCacheWifiName(mNetworkType);
        findViewById(R.id.img_wifi_list).setClickable(lruCacheWifiName.getCache().size() > 0);
    }

    /**
     * 配网BLE连接失败
     */
    private void connectBleError() {
        // Acts only while the device search step shows, and only once per dialog; the dialog's
        // failed-toast flag tracks this. With Bluetooth on and no failure or connecting page
        // showing, it toasts and restarts the timed scan. With Bluetooth off it drops the list
        // dialog and shows failure type 3. The trace event is sent in both cases.
        if (isVisible(mSearchDeviceLayout) && mChildMachineListDialog != null && !mChildMachineListDialog.getMHasToastBleFailed()) {
            BleChildStoryManager.getInstance().disconnect();
            mChildMachineListDialog.setMHasToastBleFailed(true);
            mChildMachineListDialog.stopBleSearchWithTimer();
            mChildMachineListDialog.refreshUI();
            if (BluetoothUtil.isEnabled()) {
                if (!isVisible(mSearchFailLayout) && !isVisible(mNetworkingFailLayout) && !isVisible(mConnectingLayout)) {
                    ToastManager.showToastInCenter("蓝牙连接失败，请重试");
                    mChildMachineListDialog.startBleSearchWithTimer(this);
                }
            } else {
                destroyMachineListDialog();
                stopConnectingAnimation();
                showWiFiConnectFailDialog(3);
            }
            XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
            event.setMetaId(9580);
            event.setServiceId("slipPage");
            event.put("currPage", "chooseDevice");
            event.put("prodId", "2");
            event.send();
        }
    }

    /**
     * The field is nulled after destroying the dialog, so later null checks see no dialog, such as
     * the one in onScanTimerFinish.
     */
    private void destroyMachineListDialog() {

        if (mChildMachineListDialog != null) {
            mChildMachineListDialog.destroyDialog();
            mChildMachineListDialog = null;
        }
    }

    /**
     * Runs when the 100% progress animation ends. The timeout is cancelled first so it cannot show
     * a failure page after success; the rest is posted to the UI thread.
     */
    private void deviceConnectedSuccess() {
        stopWiFiConnectTimer();

        runOnUiThread(() -> {
            if (mWifiConnectHelper != null) {
                mWifiConnectHelper.wifiConnectedSucceed();
            }
            // Success goes through the same count-guarded callback as other reports, so a second
            // success in one attempt is ignored.
            mConnectCallback.onConnectedSucceed();
        });
    }

    /**
     * Used when Bluetooth turns off. The device list dialog is destroyed and nulled rather than
     * only dismissed.
     */
    private void dismissAllDialog() {
        if (mChildMachineListDialog != null && mChildMachineListDialog.isShowing()) {
            destroyMachineListDialog();
        }
        if (mCannotSupportDialog != null && mCannotSupportDialog.isShowing()) {
            mCannotSupportDialog.dismiss();
        }
    }

    /**
     * Closes the exit-connect dialog and the Wi-Fi list dialog before a failure page replaces the
     * current step.
     */
    private void dismissCommonDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        if (mWifiListDialog != null && mWifiListDialog.isShowing()) {
            mWifiListDialog.dismiss();
        }
    }

    /**
     * Stays 0 until the current attempt has shown a failure page; sendBleData resets it.
     */
    private int failTag = 0;

    private CountDownTimer mWifiConnectTimer;

    /**
     * Counts calls to mConnectCallback in the current attempt; only the first call acts.
     */
    int connectCallbackCallTimes;

    /**
     * Elapsed-realtime mark taken when an attempt starts.
     */
    private long mStartConnectTime;

    /**
     * Fetches a device code, stores it, then sends over BLE: the name, the password, the code
     * joined to the Wi-Fi key with '&', the hidden flag as "1" or "0", and mBabyId. On error it
     * sleeps 100 ms and retries. With MAX_RETRY_COUNT at 3 the counter goes to 1 and 2 (retry) and
     * then 3 (give up), so at most three requests run before onConnectedFailed(1) and a toast.
     */
    private void getOrionCode(String wifiName, String password, int authType, boolean hidden) {
        BleConnectRequest.getDeviceCode(6, new IDataCallBack<XYAuthorizeBean>() {

            @Override
            public void onSuccess(@Nullable XYAuthorizeBean authorizeBean) {
                // The code is saved to both stores before the payload is built, because the
                // payload reads it back through XYAccountManager.getOrionCode.
                String deviceCode = authorizeBean.getDeviceCode();
                Constant.saveAuthorizeCode(deviceCode);
                XYAccountManager.saveOrionCode(deviceCode);
                ChildStoryProtocol.INSTANCE.sendWifiInfoBleData(wifiName, password,
                        XYAccountManager.getOrionCode() + "&" + WifiUtils.getWifiKey(), hidden ? "1" : "0",
                        mBabyId);
                // Reset here so the next attempt starts with a full set of retries.
                mRetryCount = 0;
            }

            @Override
            public void onError(int code, String message) {
                Logger.i(TAG, "getOrionCode fail code: " + code + ", msg: " + message);
                if (++mRetryCount < MAX_RETRY_COUNT) {
                    Logger.d(TAG, "getOrionCode retry");
                    SystemClock.sleep(100);
                    getOrionCode(wifiName, password, authType, hidden);
                } else {
                    mRetryCount = 0;
                    mConnectCallback.onConnectedFailed(1);
                    ToastManager.showToastInCenter("联网失败");
                }
            }
        });
    }

    /**
     * Called after a successful bind to refresh the cached speaker list. The serial sent with the
     * trace is the first entry's, or empty when the list is null or empty.
     */
    private void getSpeakerList() {
        BleConnectRequest.getDeviceList(new IDataCallBack<List<SpeakerInfo>>() {

            @Override
            public void onSuccess(@Nullable List<SpeakerInfo> speakerInfos) {

                try {
                    XYAccountManager.setSpeakerList(speakerInfos);
                    XYActionBackHelper.setSpeakerListByJson(speakerInfos);
                    String sn = "";
                    if (speakerInfos != null && speakerInfos.size() > 0) {
                        sn = speakerInfos.get(0).sn;
                    }

                    XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
                    event.setMetaId(22516);
                    event.setServiceId("exposure");
                    event.put("currPage", "connectingWifi");
                    event.put("sn", sn);
                    event.put("prodId", "2");
                    event.send();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.v("test_wifi", "getSpeakerList onSucceed ");
                isConnectSuccess = true;
                loadBeginnerInit();

            }

            @Override
            public void onError(int code, String message) {
                // Without a speaker list the flow returns to the web page instead of the guide.
                goBackWeb();
            }
        });
    }

    /**
     * Returns to the smart-device web page. If one is already open, every other smart-device
     * activity is finished and its fragments are cleared. Otherwise a new one is launched first
     * and then the rest are finished.
     */
    private void goBackWeb() {
        if (SmartActivityManager.hasSmartDeviceWebActivity()) {
            SmartActivityManager.finishAllWithOutWebActivity(ChildMachineActivity.this);
            Activity activity = SmartActivityManager.getSmartWebViewActivity();
            if (activity instanceof SmartDeviceWebActivity) {
                ((SmartDeviceWebActivity)activity).clearFragments();
            }
        } else {
            SmartDeviceWebActivity.launch(this);
            SmartActivityManager.finishAllWithOutWebActivity(ChildMachineActivity.this);
        }
    }

    /**
     * Uses the window token of the focused view; with no focused view the keyboard is left alone.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Null-safe because pages are created lazily. Hiding a step also stops its looping animation
     * (arrow, connecting or search), so hidden pages do not keep animating.
     */
    private void hideLayout(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
        if (view == mInitDeviceLayout) {
            stopArrowAnimation();
        } else if (view == mConnectingLayout) {
            stopConnectingAnimation();
        } else if (view == mSearchDeviceLayout) {
            stopBleSearchAnimation();
        }
    }

    /**
     * Reports whether the previous call came less than 500 ms ago, and records this call's time
     * either way. For calls at 1000 and 1300 ms the second returns true; a third call at 1900 ms
     * returns false.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick;
        isFastClick = (currentTime - lastTime) < 500;
        lastTime = currentTime;
        return isFastClick;
    }

    /**
     * True when either the GPS provider or the network location provider is enabled.
     */
    public static boolean isLocationOpen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS模式
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络模式（基站定位）
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * A page that has not been created yet counts as not visible.
     */
    private boolean isVisible(View view) {
        if (view == null) {
            return false;
        }

        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Last hop after binding. If the VIP step was already shown, it returns to the web page;
     * otherwise it opens ChildGuideVipActivity and finishes. A failed load also returns to the web
     * page.
     */
    private void loadBeginnerInit() {

        BeginnerInitApi.getInstance().loadBeginnerInit(new BeginnerInitApi.BeginnerInitListener() {
            @Override
            public void onSuccess(boolean vipShowed, boolean interestShowed) {
                Log.v("test_wifi_connect2", "vipShowed:" + vipShowed + ", interestShowed:" + interestShowed);

                if (vipShowed) {
                    goBackWeb();
                } else {
                    startActivity(new Intent(ChildMachineActivity.this, ChildGuideVipActivity.class));
                    ChildMachineActivity.this.finish();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.v("test_wifi_connect", "onFailed code : " + code + ", msg" + msg);
                goBackWeb();
            }
        });

    }

    /**
     * Bluetooth adapter on/off changes plus ACL link events for mBleReceiver, which is registered
     * in onCreate and unregistered in onDestroy.
     */
    private IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        return filter;
    }

    /**
     * Follow-up after a dialog closes. While Bluetooth was last seen off, it prompts again if
     * Bluetooth is still off, or clears the flag if the user turned it on in the meantime.
     */
    private void openBle() {
        if (isBleClose) {
            if (!BluetoothUtil.isEnabled()) {
                showOpenBTDialog();
            } else {
                isBleClose = false;
            }
        }
    }

    //打开定位服务对话框
    private void openLocationServicesDialog() {
        // The go button opens location settings and clears the field, so the next onStart tests
        // again, since onStart only checks location while this field is null. Cancel finishes the
        // activity.
        locationServiceDialog = DialogUtil.createAlertDialog(this, "", getResources().getString(R.string.open_location_service_msg),
                getResources().getString(R.string.go_to_open), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, START_TAG);
                    dialog.dismiss();
                    locationServiceDialog = null;
                }, getResources().getString(R.string.ble_connect_cancel), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });

        // Back is consumed on key-up without repeat, and outside touches do not cancel, so the
        // user has to pick one of the two buttons.
        locationServiceDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        locationServiceDialog.setCanceledOnTouchOutside(false);
        locationServiceDialog.setAutoClose(false);
        // show is wrapped so that PluginAgent.afterDialogShow runs with this join point even if
        // show throws; the other dialog shows below follow the same pattern.
        JoinPoint joinPoint = Factory.makeJP(tjpLocationDialogShow, this, locationServiceDialog);
        try {
            locationServiceDialog.show();

        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }

    }


    private OnNetworkChangeReceiver mReceiver;

    /**
     * Registers the connectivity receiver only once. The receiver refreshes the Wi-Fi fields while
     * the Wi-Fi step shows.
     */
    private void registerNetChangeReceiver() {
        if (mReceiver == null) {
            mReceiver = new OnNetworkChangeReceiver();
            IntentFilter changeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mReceiver, changeFilter);
        }
    }

    /**
     * Blocks a second permission request while one is pending, since onStart and onActivityResult
     * can both ask. It is cleared when the result arrives.
     */
    private boolean isRequesting = false;

    private void requestPermission() {
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        XPermission.get(this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .overlayPermissionTips(EvtaRiaPermissionTips.getGalleryPermissionTips())
                .request((granted, grantedList, deniedList) -> {
            // On grant, the location-service check runs only if its dialog was never created or
            // was cleared by its go button; then a location fix is requested.
            if (granted) {
                hasLocationPermission = true;
                if (locationServiceDialog == null) {
                    setLocationService();
                }

                XmLocationManager.getInstance().requestLocationInfo(ChildMachineActivity.this);

            } else {
                // On denial the user can open the app details page, or cancel, which finishes the
                // activity.
                new DialogBuilder(ChildMachineActivity.this)
                        .setTitle("申请权限")
                        .setMessage("定位权限已被禁用，请前往设置中心开启")
                        .setOkBtn(() -> {
                            try {
                                DeviceUtil.showInstalledAppDetails(ChildMachineActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .setCancelBtn(() -> finish())
                        .showConfirm();
            }

            isRequesting = false;
        });
    }

    /**
     * Starts one connect attempt. failTag and connectCallbackCallTimes are reset so this attempt
     * can show one failure page and act on one connect callback.
     */
    private void sendBleData() {
        failTag = 0;
        connectCallbackCallTimes = 0;
        startConnectWiFi();
    }

    //设置定位服务
    private void setLocationService() {
        // The location-service check runs only on Android 6.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isLocationOpen(this)) {
                openLocationServicesDialog();
            }
        }
    }


    /**
     * Asks for confirmation before sending an empty password. The first button goes back to the
     * Bluetooth check. The second sends the data when Bluetooth is on and prompts for Bluetooth
     * otherwise. Both buttons clear isDialogVisible.
     */
    private void setNoWifiPassword() {
        isDialogVisible = true;
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(14623);
        event.setServiceId("dialogView");
        event.put("currPage", "chooseWifi");
        event.send();


        Dialog dialog = DialogUtil.createConnectPicDialog(this,
                R.string.tips_wifi_title,
                R.string.tips_wifi_cancel, (dialog1, which) -> {
                    XMTraceApi.EventBuilder event1 = new XMTraceApi.EventBuilder();
                    event1.setMetaId(14624);
                    event1.setServiceId("dialogClick");
                    event1.put("currPage", "noWiFiPWD");
                    event1.send();
                    dialog1.dismiss();
                    openBle();
                    isDialogVisible = false;
                }
                , R.string.tips_wifi_confirm, (dialog12, which) -> {

                    XMTraceApi.EventBuilder event12 = new XMTraceApi.EventBuilder();
                    event12.setMetaId(14625);
                    event12.setServiceId("dialogClick");
                    event12.put("currPage", "noWiFiPWD");
                    event12.send();

                    if (BluetoothUtil.isEnabled()) {
                        sendBleData();
                    } else {
                        openBle();
                    }

                    isDialogVisible = false;
                }, R.drawable.smart_device_tips_wifi_no_password, R.string.tips_wifi_msg);

        JoinPoint joinPoint = Factory.makeJP(tjpNoWifiPasswordDialogShow, this, dialog);
        try {
            dialog.show();

        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
    }

    /**
     * The button's look and its enabled state are changed together. Here it is greyed and blocks
     * clicks; setTvConnectEnabled turns it orange and clickable.
     */
    private void setTvConnectDisable() {
        TextView tvConnect = findViewById(R.id.tv_connect);

        tvConnect.setBackgroundResource(R.drawable.smartdevice_story_bg_wifi_connect_disable);
        tvConnect.setTextColor(ContextCompat.getColor(this, R.color.smartdevice_color_999999));
        tvConnect.setEnabled(false);
    }

    private void setTvConnectEnabled() {
        TextView tvConnect = findViewById(R.id.tv_connect);

        tvConnect.setBackgroundResource(R.drawable.smartdevice_story_btn_orange);
        tvConnect.setTextColor(ContextCompat.getColor(this, R.color.smartdevice_white));
        tvConnect.setEnabled(true);
    }

    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    private void setWebViewSetting(WebView mWebView) {
        // Configures a help-page WebView: text zoom fixed at 100%, JavaScript and DOM storage on,
        // and a 10 MB app cache (10 * 1024 * 1024 = 10,485,760 bytes) with its files under the app
        // cache directory.
        WebSettings settings = mWebView.getSettings();
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is turned on only when the app is built debuggable.
            if (0 != (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheMaxSize(10 * 1024 * 1024);
        settings.setDatabasePath(getContext().getCacheDir().getAbsolutePath() + "/localStorage.db");
        settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        // Returning true for ACTION_MOVE consumes drag events, so the WebView never receives them
        // and the page cannot be dragged to scroll.
        mWebView.setOnTouchListener((view, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
    }

    /**
     * Each watcher re-runs updateInputStateView with the other field's current text, so the
     * connect button follows whichever field changed. Each watcher also shows its clear icon only
     * while its field has text.
     */
    private void setWifiEditTextListener() {
        mWifiNameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For an empty name only the clear icon is hidden here; the button state is left
                // unchanged.
                if (s != null && s.length() > 0) {
                    mIvClearWifiName.setVisibility(View.VISIBLE);
                    String password = mPasswordEt.getText() != null ? mPasswordEt.getText().toString() : "";
                    updateInputStateView(s.toString(), password);
                } else {
                    mIvClearWifiName.setVisibility(View.GONE);
                }
            }
        });

        mPasswordEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = "";
                if (s != null && s.length() > 0) {
                    password = s.toString();
                    mClearPwdIv.setVisibility(View.VISIBLE);
                } else {
                    mClearPwdIv.setVisibility(View.GONE);
                }
                String wifiName = mWifiNameEt.getText() != null ? mWifiNameEt.getText().toString() : "";
                updateInputStateView(wifiName, password);
            }
        });
    }

    /**
     * Shown when the scan timer ends without a device. The page is inflated once; then the other
     * steps are hidden, the back arrow is removed so only the two help buttons lead away, and the
     * help page for type 5 is loaded.
     */
    private void showBleSearchFailLayout() {
        String searchFailUrl = UrlResolver.getInstance().getXYNetworkFailUrl(5);
        if (mSearchFailLayout == null) {
            View view = View.inflate(this, R.layout.smartdevice_story_activity_search_fail_help, null);
            mSearchFailLayout = view;
            mContentView.addView(mSearchFailLayout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mSearchFailLayout.setLayoutParams(params);
        }

        //隐藏所有的页面
        hideLayout(mInitDeviceLayout);
        hideLayout(mConnectingLayout);
        hideLayout(mSearchDeviceLayout);

        //设置标题
        mBackIv.setVisibility(View.GONE);
        mTitleStepIv.setImageResource(R.drawable.smartdevice_ble_connect_step3_1);

        mSearchFailLayout.findViewById(R.id.btn_search_help_left).setOnClickListener(this);
        mSearchFailLayout.findViewById(R.id.btn_search_help_right).setOnClickListener(this);

        mSearchFailLayout.setVisibility(View.VISIBLE);
        WebView webView = mSearchFailLayout.findViewById(R.id.wv_search_fail_help);
        setWebViewSetting(webView);
        webView.loadUrl(searchFailUrl);


        // 页面曝光
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.pageView(14612, "bluetoothHelpPage");
        event.put("currPage", "bluetoothHelpPage");
        event.send();
    }

    /**
     * The Wi-Fi step. Views and watchers are bound only when the page is first created, so the
     * watchers are never added twice. fillWifiInfo runs before checkPassword, so a password found
     * by XYAccountManager.getWifiInfo replaces the one fillWifiInfo filled in.
     */
    private void showChooseLayout() {
        stopBleSearchWithTimer();

        stopConnectingAnimation();
        //第一次被创建
        if (mChooseWiFiLayout == null) {
            View view = View.inflate(this, R.layout.smartdevice_story_activity_connect_wifi_choose_wifi, null);
            mChooseWiFiLayout = view;
            mContentView.addView(mChooseWiFiLayout);
            // The activity's findViewById finds these views because the inflated page was just
            // added to mContentView.
            mWifiNameEt = (EditText) findViewById(R.id.et_wifi);
            mIvClearWifiName = (ImageView) findViewById(R.id.iv_clear_wifiname);
            mTvWifiError = (TextView) findViewById(R.id.tv_wifi_error);
            mPasswordEt = (EditText) findViewById(R.id.et_pwd);
            mClearPwdIv = (ImageView) findViewById(R.id.iv_clear_pwd);
            mDisplayIv = (ImageView) findViewById(R.id.iv_display);
            mImgWifiList = (ImageView) findViewById(R.id.img_wifi_list);

            findViewById(R.id.cannot_wifi_support).setOnClickListener(this);
            findViewById(R.id.tv_connect).setOnClickListener(this);
            findViewById(R.id.iv_clear_pwd).setOnClickListener(this);
            findViewById(R.id.iv_clear_wifiname).setOnClickListener(this);
            findViewById(R.id.iv_display).setOnClickListener(this);
            findViewById(R.id.img_wifi_list).setOnClickListener(this);

            setWifiEditTextListener();
        }

        //隐藏所有的页面
        hideLayout(mInitDeviceLayout);
        hideLayout(mConnectingLayout);
        hideLayout(mSearchDeviceLayout);

        //设置标题
        mTitleStepIv.setImageResource(R.drawable.smartdevice_ble_connect_step3_2);
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setClickable(true);
        mChooseWiFiLayout.setVisibility(View.VISIBLE);
        fillWifiInfo();
        checkPassword();
        checkWifiListIsClickable();
    }

    /**
     * The progress step. The helper and the progress views are created with the page, so they are
     * null until the first call. startConnectingAnimation then queues the 25% stage, and the
     * helper starts its first row.
     */
    private void showConnectingLayout() {
        stopBleSearchWithTimer();
        hideKeyboard();

        //第一次被创建
        if (mConnectingLayout == null) {
            mConnectingLayout = View.inflate(this, R.layout.smartdevice_story_ble_activity_connect_wifi_connecting, null);
            mContentView.addView(mConnectingLayout);

            // mTvProcessNum must be set here before startProcessAnimation writes percentages into
            // it.
            mTvProcessNum = findViewById(R.id.tv_wifi_process);
            mLottieWifiBg = findViewById(R.id.lottie_wifi_bg);
            mLottieWifiConnecting = findViewById(R.id.lottie_wifi_connecting);

            LinearLayout oneLayout = findViewById(R.id.lin_first);
            LinearLayout twoLayout = findViewById(R.id.lin_second);
            LinearLayout threeLayout = findViewById(R.id.lin_third);
            LinearLayout fourLayout = findViewById(R.id.lin_fourth);

            ImageView oneIv = findViewById(R.id.iv_first);
            ImageView twoIv = findViewById(R.id.iv_second);
            ImageView threeIv = findViewById(R.id.iv_third);
            ImageView fourIv = findViewById(R.id.iv_four);

            mWifiConnectHelper = new ChildrenStoryWiFiConnectHelper();
            mWifiConnectHelper.initLinerLayout(oneLayout, twoLayout, threeLayout, fourLayout);
            mWifiConnectHelper.initImageView(oneIv, twoIv, threeIv, fourIv);
        }

        //隐藏所有的页面
        hideLayout(mInitDeviceLayout);
        hideLayout(mChooseWiFiLayout);
        //设置标题

        mTitleStepIv.setImageResource(R.drawable.smartdevice_ble_connect_step3_3);
        mConnectingLayout.setVisibility(View.VISIBLE);
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setClickable(true);

        startConnectingAnimation();
        mWifiConnectHelper.startSearchWiFi();

        // 页面曝光
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.pageView(9484, "connectingWifi");
        event.put("currPage", "connectingWifi");
        event.put("currPageId", "v217pg1911005");
        event.put("prodId", "2");
        event.send();
    }

    /**
     * The first step, and the reset target for most back and failure paths. Outside auto search it
     * also clears the protocol callback and drops the BLE link, so a later connect starts fresh;
     * under auto search the link is kept. This page lives in the main layout and is only looked
     * up, never inflated.
     */
    private void showDeviceLayout() {
        stopBleSearchWithTimer();
        hideKeyboard();
        if (!mIsAutoSearch) {
            ChildStoryProtocol.INSTANCE.setConnectedCallback(null);
            BleChildStoryManager.getInstance().disconnect();
        }

        //第一次被创建
        if (mInitDeviceLayout == null) {
            mInitDeviceLayout = findViewById(R.id.rl_device);
            mInitDeviceArrowIv = (ImageView) findViewById(R.id.iv_step_1_arrow);

            TextView tvStartSearch = (TextView) findViewById(R.id.tv_start_search);
            tvStartSearch.setOnClickListener(this);
        }

        //隐藏所有的页面
        hideLayout(mSearchDeviceLayout);
        hideLayout(mChooseWiFiLayout);
        hideLayout(mConnectingLayout);

        //设置标题
        mTitleStepIv.setImageResource(R.drawable.smartdevice_ble_connect_step3_1);
        startArrowAnimation();
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setClickable(true);
        mInitDeviceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asked when leaving the connecting step. The first button stops the timeout and leaves, to
     * the web page under auto search or otherwise back to the first step, and sends a page-exit
     * trace. The second button dismisses and stays, prompting for Bluetooth again if it was found
     * off.
     */
    private void showExitConnectDialog() {
        isDialogVisible = true;
        commonDialog = DialogUtil.createConnectPicDialog(this,
                R.string.exit_connect_title,
                R.string.exit_connect_cancel, (dialog, which) -> {
                    isDialogVisible = false;
                    stopWiFiConnectTimer();
                    if (mIsAutoSearch) {
                        goBackWeb();
                    } else {
                        hideLayout(mNetworkingFailLayout);
                        showDeviceLayout();
                    }
                    XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
                    event.pageExit(9485);
                    event.put("currPageId", "v217pg1911005");
                    event.put("prodId", "2");
                    event.send();
                }
                , R.string.exit_connect_confirm, (dialog, which) -> {
                    isDialogVisible = false;
                    dialog.dismiss();
                    openBle();
                }, R.drawable.smart_device_tips_exit_connect, R.string.exit_children_connect_msg);

        JoinPoint joinPoint = Factory.makeJP(tjpExitConnectDialogShow, this, commonDialog);
        try {
            commonDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
    }

    /**
     * Failure page for Wi-Fi setup; type picks the help URL. Callers here pass 1 for a timeout, a
     * failed callback or a missing baby id; 2 for a network error; 3 for Bluetooth off or a lost
     * link; and 4 for a bind failure or an empty Wi-Fi name.
     */
    private void showNetworkingFailLayout(int type) {
        if (mWifiConnectHelper != null) {
            mWifiConnectHelper.wifiConnectedFailed();
        }

        String url = UrlResolver.getInstance().getXYNetworkFailUrl(type);

        mTitleStepIv.setImageResource(R.drawable.smartdevice_ble_connect_step3_3);

        //第一次被创建
        if (mNetworkingFailLayout == null) {
            mNetworkingFailLayout = View.inflate(this, R.layout.smartdevice_story_activity_networking_fail_help, null);

            mContentView.addView(mNetworkingFailLayout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mNetworkingFailLayout.setLayoutParams(params);
        }


        //隐藏所有的页面
        hideLayout(mInitDeviceLayout);
        hideLayout(mChooseWiFiLayout);
        hideLayout(mConnectingLayout);
        hideLayout(mSearchDeviceLayout);


        //设置标题
        mBackIv.setVisibility(View.GONE);
        mNetworkingFailLayout.setVisibility(View.VISIBLE);

        WebView webView = mNetworkingFailLayout.findViewById(R.id.wv_networking_fail_help);
        setWebViewSetting(webView);
        webView.loadUrl(url);

        mNetworkingFailLayout.findViewById(R.id.btn_networking_help_left).setOnClickListener(this);
        mNetworkingFailLayout.findViewById(R.id.btn_networking_help_right).setOnClickListener(this);

        // 页面曝光
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.pageView(14614, "netConnectHelpPage");
        event.put("currPage", "netConnectHelpPage");
        event.send();
    }

    /**
     * Builds a new prompt unless one is already showing. Cancel finishes the activity; open asks
     * the system to enable Bluetooth, and the answer returns to onActivityResult.
     */
    private void showOpenBTDialog() {
        if (mOpenBLETipsDialog != null && mOpenBLETipsDialog.isShowing()) {
            return;
        }
        mOpenBLETipsDialog = DialogUtil.createConnectPicDialog(this, R.string.ble_connect_title,
                R.string.ble_connect_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }
                , R.string.smartdevice_open, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH_CODE);
                }, R.drawable.smart_device_tips_ble_need_open, R.string.ble_connect_msg);
        mOpenBLETipsDialog.setAutoClose(false);

        // If the Wi-Fi support dialog is open, it is dismissed and the prompt is not shown this
        // time.
        if (mCannotSupportDialog != null && mCannotSupportDialog.isShowing()) {
            mCannotSupportDialog.dismiss();
            return;
        }
        // The prompt is also held back while the connecting page is visible.
        if (!isVisible(mConnectingLayout)){
            JoinPoint joinPoint = Factory.makeJP(tjpOpenBtDialogShow, this, mOpenBLETipsDialog);
            try {
                mOpenBLETipsDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        }

    }

    /**
     * Credentials captured by startConnectWiFi for the running attempt. The success path caches
     * and saves exactly these values.
     */
    private String mWifiName;

    private String mPassword;

    /**
     * Both methods run on the UI thread and share connectCallbackCallTimes, so whichever is called
     * first in an attempt acts and every later call returns. For example, a late onConnectedFailed
     * after success counts 2 and is dropped. sendBleData resets the count.
     */
    private final ConnectCallback mConnectCallback = new ConnectCallback() {

        @Override
        public void onConnectedSucceed() {

            Logger.i("ChildMachineActivity", "有响应");
            runOnUiThread(() -> {
                connectCallbackCallTimes++;
                if (connectCallbackCallTimes > 1) {
                    return;
                }

                // With no network name there is nothing to save, so the success is shown as
                // failure type 4.
                if (TextUtils.isEmpty(mWifiName)) {
                    Logger.i("ChildMachineActivity", "WiFi连接失败:onConnectedSucceed-isEmpty");
                    if (!isFinishing()) {
                        ToastManager.showToastInCenter("WiFi连接失败");
                    }
                    showWiFiConnectFailDialog(4);
                    return;
                }


                // After one second, the credentials go into the Wi-Fi history (cache key 0, the
                // same as mNetworkType) and into the saved-password store. The previously bound
                // speaker's data is removed, and then the speaker list is fetched, which leads on
                // to loadBeginnerInit.
                HandlerManager.obtainMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        long useTime = (SystemClock.elapsedRealtime() - mStartConnectTime) / 1000;

                        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
                        event.setMetaId(9593);
                        event.setServiceId("slipPage");
                        event.put("currPage", "connectingWifi");
                        event.put("prodId", "2");
                        event.send();

                        if (!isFinishing()) {
                            ToastManager.showToastInCenter("WiFi连接成功");
                        }

                        XYLogger.i("ChildMachineActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");

                        WifiListModel wifiListModel = new WifiListModel();
                        wifiListModel.setWifiName(mWifiName);
                        wifiListModel.setWifiPassword(mPassword);
                        wifiListModel.setTimeStamp(System.currentTimeMillis());
                        LruCacheWifiName lruCacheWifiName = new LruCacheWifiName(0);
                        lruCacheWifiName.put(wifiListModel);

                        XYAccountManager.saveWifiInfo(mWifiName, mPassword);


                        // 移除上一次绑定盒子的数据
                        XYAccountManager.removeSpeakerInfo();
                        XYActionBackHelper.removeSpeakerInfo(getApplicationContext());

                        getSpeakerList();

                    }
                }, 1000);

                mWifiFailCount = 0;
            });
        }

        @Override
        public void onConnectedFailed(int errCode) {
            Logger.i("ChildMachineActivity", String.format(Locale.getDefault(), "errorCode = %d, msg = %s", errCode, "Wi-Fi连接失败"));

            runOnUiThread(() -> {
                connectCallbackCallTimes++;
                if (connectCallbackCallTimes > 1) {
                    return;
                }
                Logger.i("ChildMachineActivity", "配网失败：" + errCode);

                showWiFiConnectFailDialog(1);
            });
        }
    };

    /**
     * Counts failure pages shown; it is reset to 0 on success and again once it reaches 2.
     */
    private int mWifiFailCount = 0;

    /**
     * Checks the fields, then starts the attempt. An empty name stops with a toast. An empty
     * password stops only when the current network reports that it needs one. A missing baby id
     * goes straight to the failure page. Otherwise the device-code request is sent, the progress
     * page and the 70-second timeout start, and mWiFiCallback is attached.
     */
    private void startConnectWiFi() {
        Logger.d("ChildMachineActivity", "开始联网");
        mWifiName = mWifiNameEt.getText().toString();
        if (TextUtils.isEmpty(mWifiName)) {
            ToastManager.showToastInCenter("WiFi名称不能为空");
            return;
        }
        mPassword = getEditStr(mPasswordEt);
        if (TextUtils.isEmpty(mPassword) && NetUtil.checkIsCurrentWifiHasPassword(BaseApplication.mAppInstance)){

            ToastManager.showToastInCenter("您的wifi需要密码才能连接，请输入密码");
            return;
        }
        if (TextUtils.isEmpty(mPassword)) {
            mPassword = "";
        }

        try {
            mStartConnectTime = SystemClock.elapsedRealtime();

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int authType = WifiUtils.getAuthType(WifiUtils.getCurrentWifiConfiguration(wifiManager));

            // 无密码类型但填写了密码时按加密网络处理
            if (authType == 0 && !TextUtils.isEmpty(mPassword)) {
                authType = 1;
            }

            if (DigestUtils2.isEmpty(mBabyId)) {
                showNetworkingFailLayout(1);
                return;
            }

            getOrionCode(mWifiName, mPassword, authType, true);

            showConnectingLayout();
            startWiFiConnectTimer();
            // The callback is attached after the request is sent; mWiFiCallback moves every report
            // onto the UI thread itself.
            ChildStoryProtocol.INSTANCE.setConnectedCallback(mWiFiCallback);

        } catch (Exception e) {
            Logger.e("ChildMachineActivity", e.getMessage());
        }


    }

    /**
     * Shows at most one failure page per attempt: failTag goes from 0 to 1 on the first call, and
     * later calls return until sendBleData resets it. It stops the timeout and closes open dialogs
     * before switching pages.
     */
    private void showWiFiConnectFailDialog(int type) {
        if (failTag != 0) {
            return;
        }

        failTag++;
        mWifiFailCount++;
        stopWiFiConnectTimer();

        // 隐藏弹框
        dismissCommonDialog();
        showNetworkingFailLayout(type);

        if (mWifiFailCount >= 2) {
            mWifiFailCount = 0;
        }
    }

    /**
     * 显示wifi列表对话框
     */
    private void showWifiListDialog() {
        //设置value
        XYAccountManager.setChildrenStoryNetWorkType(mNetworkType);
        // On dismiss, the chosen entry, if any, fills both fields, which fires the text watchers
        // and updates the connect button. The list icon is then unselected so the next click opens
        // the list again.
        mWifiListDialog = new WifiListDialog(this, R.style.WifiListDialogStyle);
        mWifiListDialog.setOnDismissListener(dialog -> {
            stopBleSearchAnimation();

            WifiListModel wifiData = mWifiListDialog.getCurrentWifiData();
            if (wifiData != null) {
                mWifiNameEt.setText(wifiData.getWifiName());
                mPasswordEt.setText(wifiData.getWifiPassword());
            }
            mImgWifiList.setSelected(false);
        });

        Window window = mWifiListDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] location = new int[2];
        // The second call overwrites the same array, so screen coordinates are used. The top of
        // the dialog is set to the divider's y minus the status bar and 7 dp. Example: divider at
        // 600 px, status bar 72 px, 7 dp = 21 px at density 3, so y = 507.
        findViewById(R.id.divider_wifi_name).getLocationInWindow(location);
        findViewById(R.id.divider_wifi_name).getLocationOnScreen(location);
        lp.y = location[1] - StatusBarUtil.getStatusBarHeight() - DimenUtils.dp2px(7);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(DimenUtils.dp2px(2), 0, DimenUtils.dp2px(2), 0);
        lp.gravity = Gravity.TOP;
        JoinPoint joinPoint = Factory.makeJP(tjpWifiListDialogShow, this, mWifiListDialog);
        try {
            mWifiListDialog.show();

        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
    }

    /**
     * Slides the arrow 15 px right and back over 800 ms at a constant speed, repeating until
     * stopArrowAnimation ends it.
     */
    private void startArrowAnimation() {
        if (mInitDeviceArrowIv != null) {
            mDeviceArrowAnimator = ObjectAnimator.ofFloat(mInitDeviceArrowIv, "translationX", 0, 15, 0);
            mDeviceArrowAnimator.setDuration(800);
            mDeviceArrowAnimator.setInterpolator(new LinearInterpolator());
            mDeviceArrowAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mDeviceArrowAnimator.start();
        }
    }

    private void startBleSearchAnimation() {
        // Skipped while already playing, so showing the search step again does not restart the
        // loop.
        if (mLottieBleSearch != null && !mLottieBleSearch.isAnimating()) {
            //两个参数分别是：LottieAnimationView文件夹，json动画文件
            mLottieBleSearch.setImageAssetsFolder("lottie/child_search/images");
            mLottieBleSearch.setAnimation("lottie/child_search/search.json");
            //设置循环播放，-1（int类型）代表无限循环
            mLottieBleSearch.setRepeatCount(-1);
            //开始播放动画
            mLottieBleSearch.playAnimation();
        }
    }

    /**
     * 开始连接动画
     */
    private void startConnectingAnimation() {
        // Restarts the progress display from scratch. The background loop begins; old listeners,
        // queued stages and the current stage are dropped; and a single end listener is added
        // before START_BIND is queued.
        XYLogger.i(TAG, "startConnectingAnimation");

        if (mLottieWifiBg != null) {
            mLottieWifiBg.setImageAssetsFolder("wifi_connecting/images");
            mLottieWifiBg.setAnimation("wifi_connecting/connect_bg.json" );
            mLottieWifiBg.setRepeatCount(-1);
            mLottieWifiBg.playAnimation();
        }

        if (mLottieWifiConnecting != null) {
            mLottieWifiConnecting.setImageAssetsFolder("wifi_connecting/images");
            mLottieWifiConnecting.removeAllAnimatorListeners();
            bindStatesLinedQueue.clear();
            mCurrentBindState = null;
            mLottieWifiConnecting.addAnimatorListener(new AnimatorListenerAdapter() {

                private SpeakerBindState bindState;

                @Override
                public void onAnimationEnd(Animator animation) {
                    XYLogger.i(TAG, "LottieWifiConnecting-animatorEnd-CurrentBindState=" + mCurrentBindState);
                    // The listener's own bindState remembers the last stage it handled, so an end
                    // event that comes with no new stage does nothing.
                    if (bindState == mCurrentBindState) {
                        return;
                    }
                    bindState = mCurrentBindState;
                    // Only the end of the 100% stage completes the flow. The end of an earlier
                    // stage pulls the next queued one; for example, BIND queued during the 25%
                    // stage plays the 50% stage here.
                    if (mCurrentBindState == SpeakerBindState.BIND_SUCCESS) {
                        deviceConnectedSuccess();
                    } else {
                        SpeakerBindState peekBindState = bindStatesLinedQueue.poll();
                        XYLogger.i(TAG, "LottieWifiConnecting-animatorEnd-peekBindState=" + peekBindState);
                        if (null != peekBindState) {
                            startProcessAnimation(peekBindState);
                        }
                    }
                }
            });

            addProcessAnimation(SpeakerBindState.START_BIND);
        }
    }

    /**
     * Plays a stage at once only when nothing is animating and nothing is waiting; otherwise it
     * queues the stage, which keeps stages in the order they arrived. Example: CHECK arriving
     * during the 50% animation waits and is started by the end listener.
     */
    private void addProcessAnimation(SpeakerBindState bindState) {
        XYLogger.i(TAG, "addProcessAnimation-bindState=" + bindState);
        if (mLottieWifiConnecting == null) {
            XYLogger.e(TAG, "addProcessAnimation-LottieWifiConnecting is null!");
            return;
        }
        if (mLottieWifiConnecting.isAnimating()) {
            // 将后面的动画加入队列
            bindStatesLinedQueue.add(bindState);
        } else {
            if (bindStatesLinedQueue.isEmpty()) {
                startProcessAnimation(bindState);
            } else {
                // 将后面的动画加入队列
                bindStatesLinedQueue.add(bindState);
            }
        }
    }

    /**
     * Records the stage as current before playing, which is what the end listener compares
     * against. Each stage sets its percentage text and its Lottie file; a state with no case keeps
     * the previous text and file.
     */
    private  void startProcessAnimation(SpeakerBindState bindState) {
        XYLogger.i(TAG, "startProcessAnimation-bindState=" + bindState);
        mCurrentBindState = bindState;
        switch (bindState) {
            case START_BIND:
                mTvProcessNum.setText("25%");
                mLottieWifiConnecting.setAnimation("wifi_connecting/processor_25.json");
                break;
            case BIND:
                mTvProcessNum.setText("50%");
                mLottieWifiConnecting.setAnimation("wifi_connecting/processor_50.json");
                break;
            case CHECK:
                mTvProcessNum.setText("75%");
                mLottieWifiConnecting.setAnimation("wifi_connecting/processor_75.json");
                break;
            case BIND_SUCCESS:
                mTvProcessNum.setText("100%");
                mLottieWifiConnecting.setAnimation("wifi_connecting/processor_100.json");
                break;
            default:
                break;
        }
        if (mLottieWifiConnecting != null) {
            mLottieWifiConnecting.playAnimation();
        }
    }

    /**
     * Cancels any earlier timer first, so only one runs. 70000 ms with 1000 ms ticks gives 70
     * ticks that do nothing; only onFinish matters, which stops the animation and shows failure
     * type 1.
     */
    private void startWiFiConnectTimer() {
        stopWiFiConnectTimer();
        mWifiConnectTimer = new CountDownTimer(70000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> {
                    stopConnectingAnimation();
                    showWiFiConnectFailDialog(1);
                    XYLogger.e(TAG, "配网超时");
                });

            }
        }.start();
    }

    private void stopArrowAnimation() {
        // Ends the arrow animator only while it runs, which leaves the arrow at its final
        // translation.
        if (mDeviceArrowAnimator != null && mDeviceArrowAnimator.isRunning()) {
            mDeviceArrowAnimator.end();
        }
    }

    private void stopBleSearchAnimation() {
        if (mLottieBleSearch != null && mLottieBleSearch.isAnimating()) {
            //停止动画
            mLottieBleSearch.cancelAnimation();
        }
    }

    /**
     * Stops the list dialog's timed scan if the dialog exists.
     */
    private void stopBleSearchWithTimer() {
        if (mChildMachineListDialog != null) {
            mChildMachineListDialog.stopBleSearchWithTimer();
        }
    }

    /**
     * Cancels both Lottie views only while they are playing.
     */
    private void stopConnectingAnimation() {
        if (mLottieWifiConnecting != null && mLottieWifiConnecting.isAnimating()) {
            //停止动画
            mLottieWifiConnecting.cancelAnimation();
        }
        if (mLottieWifiBg != null && mLottieWifiBg.isAnimating()) {
            //停止动画
            mLottieWifiBg.cancelAnimation();
        }
    }

    /**
     * Nulled after cancel, so later stop calls do nothing and startWiFiConnectTimer always creates
     * a new timer.
     */
    private void stopWiFiConnectTimer() {
        if (mWifiConnectTimer != null) {
            mWifiConnectTimer.cancel();
            mWifiConnectTimer = null;
        }
    }

    /**
     * Sends the page-exit event for the device search step.
     */
    private void traceExitBluetoothChoosePage() {
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.pageExit(9481);
        event.put("currPageId", "v217pg1911003");
        event.put("prodId", "2");
        event.send();
    }

    /**
     * Sends the page-exit event for the Wi-Fi step.
     */
    private void traceExitChooseWifiPage() {
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.pageExit(9483);
        event.put("currPageId", "v217pg1911004");
        event.put("prodId", "2");
        event.send();
    }

    /**
     * Exceptions from unregistering, such as the one Android throws for a receiver that is not
     * registered, are printed and ignored.
     */
    private void unRegisterNetChangeReceiver() {
        if (mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据wifi名称、密码更新ui状态
     *
     * @param wifiName
     * @param password
     */
    private void updateInputStateView(String wifiName, String password) {

        // Checks run in this order: empty name, then a 5 GHz name, then password length. A
        // non-empty password of 7 characters or fewer keeps the button off, so "abc1234" disables
        // it and "abc12345" enables it. An empty password enables it, leaving open networks to the
        // no-password dialog.
        if (TextUtils.isEmpty(wifiName)) {
            mTvWifiError.setVisibility(View.INVISIBLE);
            setTvConnectDisable();
        } else if (WifiUtils.is5GWifiByName(wifiName)) {
            mTvWifiError.setVisibility(View.VISIBLE);
            mTvWifiError.setText(R.string.wifi_5g_not_support);
            setTvConnectDisable();
        } else {
            mTvWifiError.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(password) && password.length() <= 7) {
                setTvConnectDisable();
            } else {
                setTvConnectEnabled();
            }
        }
    }

    /**
     * 获取编辑框信息
     */
    public String getEditStr(EditText editText) {
        return editText.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the Bluetooth prompt. If Bluetooth is now on, the location checks continue as
        // in onStart. If it is still off, Bluetooth is marked closed and the prompt opens again
        // unless another dialog is up.
        if (requestCode == REQUEST_ENABLE_BLUETOOTH_CODE) {
            if (BluetoothUtil.isEnabled()) {
                hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (hasLocationPermission) {
                    if (locationServiceDialog == null) {
                        setLocationService();
                    }
                } else {
                    requestPermission();
                }

            } else {
                isBleClose = true;
                if (!isDialogVisible) {
                    showOpenBTDialog();
                }
            }
        }
        // A changed child selection sends the user back to the first step.
        if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_CHILD_REQUESTCODE) {
            showDeviceLayout();
        }
    }

    @Override
    public void onBackPressed() {
        // The FireworkAgent hook runs first. Back moves one step toward the first page, or
        // finishes the activity from the first page. On the connecting page it only opens the exit
        // dialog, and on a failure page it does nothing, so that page's buttons are the way out.
        JoinPoint joinPoint = Factory.makeJP(tjpOnBackPressed, this, this);
        FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        //最开始的页面，关闭
        if (isVisible(mInitDeviceLayout)) {
            this.finish();

        } else if (isVisible(mSearchDeviceLayout)) {
            showDeviceLayout();
            traceExitBluetoothChoosePage();
        } else if (isVisible(mChooseWiFiLayout)) {
            traceExitChooseWifiPage();
            // A Wi-Fi step reached by auto search has no earlier step in this activity, so back
            // clears the flag and finishes.
            if (mIsAutoSearch) {
                mIsAutoSearch = false;
                finish();
            } else {
                showDeviceLayout();
            }
        } else if (isVisible(mConnectingLayout)) {
            showExitConnectDialog();
        } else if (isVisible(mSearchFailLayout) || isVisible(mNetworkingFailLayout)) {
        }
    }

    @Override
    public void onClick(View v) {

        // The click hook runs first; OneClickHelper drops repeated clicks, so only an accepted
        // click reaches the id checks.
        JoinPoint joinPoint = Factory.makeJP(tjpOnClick, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (!OneClickHelper.getInstance().onClick(v)) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.tv_start_search) {
            XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
            event.click(9578);
            event.put("currPage", "deviceShow");
            event.put("prodId", "2");
            event.send();
            // Search starts only with Bluetooth on; otherwise the prompt opens unless another
            // dialog is showing.
            if (BluetoothUtil.isEnabled()) {
                showSearchBleLayout();
            } else {
                isBleClose = true;
                if (!isDialogVisible) {
                    showOpenBTDialog();
                }
            }
        } else if (viewId == R.id.iv_clear_pwd) {
            mPasswordEt.setText("");
        } else if (viewId == R.id.iv_clear_wifiname) {
            // Clearing the name also clears the password and disables the button directly, because
            // the name watcher leaves the button unchanged for empty text.
            mWifiNameEt.setText("");
            mPasswordEt.setText("");
            setTvConnectDisable();

        } else if (viewId == R.id.iv_display) {
            // The view's tag acts as the show-password flag, with null meaning hidden. Changing
            // the input type moves the cursor, so it is put back after the last character.
            if (v.getTag() != null) {
                v.setTag(null);

                mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mDisplayIv.setImageResource(R.drawable.smartdevice_story_ic_sign_display);
            } else {
                v.setTag(new Object());

                mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mDisplayIv.setImageResource(R.drawable.smartdevice_story_ic_sign_hide);
            }

            String pwd = getEditStr(mPasswordEt);
            if (!TextUtils.isEmpty(pwd)) {
                mPasswordEt.setSelection(pwd.length());
            }

        } else if (viewId == R.id.img_wifi_list) {
            // The icon's selected state is toggled, and the list opens only when it turns on; the
            // dialog's dismiss listener turns it off again.
            mImgWifiList.setSelected(!mImgWifiList.isSelected());
            if (mImgWifiList.isSelected()) {
                showWifiListDialog();
            }
        } else if (viewId == R.id.iv_back) {
            //退出连接页面
            if (isVisible(mConnectingLayout)) {
                // The back arrow follows onBackPressed from the connecting step back to the first
                // step. Failure pages have no case here because the arrow is hidden on them.
                showExitConnectDialog();
            }
            //退出选择wifi页面
            else if (isVisible(mChooseWiFiLayout)) {
                traceExitChooseWifiPage();
                if (mIsAutoSearch) {
                    mIsAutoSearch = false;
                    finish();
                } else {
                    showDeviceLayout();
                }
            }
            //退出选择设备的页面
            else if (isVisible(mSearchDeviceLayout)) {
                showDeviceLayout();
                traceExitBluetoothChoosePage();
            } else if (isVisible(mInitDeviceLayout)) {
                finish();
            }
        } else if (viewId == R.id.tv_connect) {
            XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
            event.click(9581);
            event.put("currPage", "chooseWifi");
            event.put("prodId", "2");
            event.send();

            if (BluetoothUtil.isEnabled()) {
                // An empty password goes through the confirmation dialog first; a filled one
                // starts the attempt directly.
                if (TextUtils.isEmpty(getEditStr(mPasswordEt))) {
                    setNoWifiPassword();
                } else {
                    sendBleData();
                }
            } else {
                isBleClose = true;
                if (!isDialogVisible) {
                    showOpenBTDialog();
                }
            }

        } else if (viewId == R.id.cannot_wifi_support) {
            XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
            event.clickButton(9582);
            event.put("currPage", "chooseWifi");
            event.put("prodId", "2");
            event.send();
            // Kept in a field so that showOpenBTDialog and dismissAllDialog can close it.
            mCannotSupportDialog = new CannotSupportDialog(this, this);
            JoinPoint cannotSupportJoinPoint = Factory.makeJP(tjpCannotSupportDialogShow, this, mCannotSupportDialog);
            try {
                mCannotSupportDialog.show();

            } finally {
                PluginAgent.aspectOf().afterDialogShow(cannotSupportJoinPoint);
            }
        } else if (viewId == R.id.tv_wifi_error) {
            HybridHelper.openUrl(this, Constant.SMART_DEVISES_GPS_TEACHING);
        } else if (viewId == R.id.btn_search_help_left) {
            XMTraceApi.EventBuilder event2 = new XMTraceApi.EventBuilder();
            event2.click(14616);
            event2.put("currPage", "bluetoothHelpPage");
            event2.send();

            // Acts only while the search failure page is visible. The left button returns to the
            // first step and the right one restarts the search.
            if (isVisible(mSearchFailLayout)) {
                hideLayout(mSearchFailLayout);
                showDeviceLayout();
            }
        } else if (viewId == R.id.btn_search_help_right) {
            XMTraceApi.EventBuilder event2 = new XMTraceApi.EventBuilder();
            event2.click(14617);
            event2.put("currPage", "bluetoothHelpPage");
            event2.send();
            if (isVisible(mSearchFailLayout)) {
                hideLayout(mSearchFailLayout);
                showSearchBleLayout();
            }
        } else if (viewId == R.id.btn_networking_help_left) {
            XMTraceApi.EventBuilder event2 = new XMTraceApi.EventBuilder();
            event2.click(14618);
            event2.put("currPage", "netConnectHelpPage");
            event2.send();
            // The left networking-help button always leaves the activity, to the web page under
            // auto search. The right one does the same under auto search and otherwise returns to
            // the first step.
            if (mIsAutoSearch) {
                goBackWeb();
            } else {
                finish();
            }
        } else if (viewId == R.id.btn_networking_help_right) {
            XMTraceApi.EventBuilder event2 = new XMTraceApi.EventBuilder();
            event2.click(14619);
            event2.put("currPage", "netConnectHelpPage");
            event2.send();
            if (isVisible(mNetworkingFailLayout)) {
                if (mIsAutoSearch) {
                    goBackWeb();
                } else {
                    hideLayout(mNetworkingFailLayout);
                    showDeviceLayout();
                }
            }
        }
    }

    @Override
    public void onCloseDeviceDialog() {
        // Closing the device dialog returns to the first step and detaches the protocol callback,
        // or finishes the activity under auto search.
        if (!mIsAutoSearch) {
            showDeviceLayout();
            ChildStoryProtocol.INSTANCE.setConnectedCallback(null);
        } else {
            finish();
        }
    }

    @Override
    public void onCloseDialog() {
        // Closing this dialog checks Bluetooth again and prompts if it is still off.
        openBle();
    }

    @Override
    public void onConnectState(BluetoothDevice device, boolean isConnect) {
        // Ignored while finishing or away from the search step. The first connected report marks
        // success on the dialog, stops scanning and traces the Wi-Fi step view. Any other report,
        // a disconnect or a repeated connect, goes to connectBleError.
        XYLogger.i(TAG, "onConnectState:isConnect=" + isConnect + ", deviceName=" + device.getName());
        if (isFinishing() || !isVisible(mSearchDeviceLayout)) {
            return;
        }

        if (isConnect && !mChildMachineListDialog.getMHasToastSuccess()) {
            mChildMachineListDialog.setMHasToastSuccess(true);
            mChildMachineListDialog.stopBleScan();
            XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
            event.pageView(9482, "chooseWifi");
            event.put("currPage", "chooseWifi");
            event.put("currPageId", "v217pg1911004");
            event.put("prodId", "2");
            event.send();
        } else {

            connectBleError();
        }
    }

    @Override
    public void onConnectTimeOut() {
        // Stops scanning, drops the link and refreshes the list. With Bluetooth on and the search
        // step showing, it toasts and retries the timed scan. With Bluetooth off it shows failure
        // type 3.
        BleChildStoryManager.getInstance().stopLeScan();
        BleChildStoryManager.getInstance().disconnect();
        if (mChildMachineListDialog != null) {
            mChildMachineListDialog.refreshUI();
        }
        if (BluetoothUtil.isEnabled()) {
            if (isVisible(mSearchDeviceLayout)) {
                ToastManager.showToastInCenter("蓝牙连接超时，请重试");
                mChildMachineListDialog.startBleSearchWithTimer(this);
            }
        } else {
            destroyMachineListDialog();
            stopConnectingAnimation();
            showWiFiConnectFailDialog(3);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartdevice_story_activity_connect_wifi);
        // The title bar is padded at the top by the status bar height, so its content sits below
        // the status bar.
        int statusBarHeight = BaseUtil.getStatusBarHeight(this);
        View titleContainer = findViewById(R.id.connect_title_layout);
        titleContainer.setPadding(titleContainer.getPaddingLeft(), statusBarHeight, 0, 0);
        mXYRequestManager = new XYRequestManager();
        if (getIntent() != null) {
            mIsAutoSearch = getIntent().getBooleanExtra(EXTRA_AUTO_SEARCH, false);
            mBabyId = getIntent().getStringExtra(EXTRA_BABY_ID);
        }


        mBackIv = findViewById(R.id.iv_back);
        mTitleStepIv = findViewById(R.id.iv_step_num);
        mContentView = findViewById(R.id.ll_content);

        mBackIv.setOnClickListener(this);

        ConnectMode.currentMode = Mode.BLUEMODE;
        // The first step is always set up first, so its page exists as a back target even when
        // auto search jumps straight to the Wi-Fi step.
        showDeviceLayout();

        if (mIsAutoSearch) {
            showChooseLayout();
        }

        // Both receivers are registered after the first step shows and are unregistered in
        // onDestroy.
        registerReceiver( mBleReceiver , makeFilter());
        registerNetChangeReceiver();
        mNetworkType = 0;

        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.pageView(9478, "deviceShow");
        event.put("currPage", "deviceShow");
        event.put("currPageId", "v217pg1911002");
        event.put("prodId", "2");
        event.send();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: receivers, list dialog, protocol callback and BLE link, Wi-Fi list
        // dialog and helper, then the page-exit trace.
        unregisterReceiver(mBleReceiver);
        unRegisterNetChangeReceiver();
        destroyMachineListDialog();

        ChildStoryProtocol.INSTANCE.setConnectedCallback(null);
        BleChildStoryManager.getInstance().disconnect();
        if (mWifiListDialog != null && mWifiListDialog.isShowing()) {
            mWifiListDialog.dismiss();
        }

        if (mWifiConnectHelper != null) {
            mWifiConnectHelper.destroyView();
            mWifiConnectHelper = null;
        }

        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.pageExit(9479);
        event.put("currPageId", "v217pg1911002");
        event.put("prodId", "2");
        event.send();

    }

    @Override
    public void onFetchDeviceSn(@NotNull String deviceSn) {
        // Called with the serial of a connected device. The scan timer stops, then
        // ChildrenStoryHelper checks which child the device is bound to. Its result is applied on
        // the UI thread, which dismisses the list dialog and opens the Wi-Fi step with that baby
        // id.
        stopBleSearchWithTimer();

        ChildrenStoryHelper.INSTANCE.checkDeviceBindBabyStats(this, mChildMachineListDialog, deviceSn, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String babyId) {
                runOnUiThread(() -> {
                    mBabyId = babyId;

                    if (mChildMachineListDialog != null && mChildMachineListDialog.isShowing()) {
                        mChildMachineListDialog.connectedWithDismiss();
                    }
                    showChooseLayout();
                });

                return null;
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        XYLogger.d(TAG, "onNewIntent");
        if (intent == null) {
            return;
        }

        // A new intent only replaces the baby id; a non-empty id moves to the Wi-Fi step unless
        // the activity is in auto-search mode.
        mBabyId = intent.getStringExtra(EXTRA_BABY_ID);
        XYLogger.d(TAG, "onNewIntent babyId=" + mBabyId);

        if (!DigestUtils2.isEmpty(mBabyId) && !mIsAutoSearch) {
            showChooseLayout();
        }
    }

    @Override
    public void onPause() {

        // The FireworkAgent pause hook runs before super.onPause.
        JoinPoint joinPoint = Factory.makeJP(tjpOnPause, this, this);
        FireworkAgent.getInstance().beforeActivityPause(joinPoint);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        //判断页面是否为无线网络配置
        if (isVisible(mChooseWiFiLayout)) {
            fillWifiInfo();
            checkPassword();
        }
    }

    /**
     * Fills the name from the connected network. "<unknown ssid>" is the placeholder Android
     * reports when the name cannot be read, so the unknown-network text and its help are shown
     * instead. Off Wi-Fi the name is cleared. Whatever the branch, an empty name at the end clears
     * the password and disables connect.
     */
    private void fillWifiInfo() {
        //已连接网络Wi-Fi，获取Wi-Fi信息
        if (NetUtil.isWifiNetWork(getApplicationContext())) {
            mWifiNameEt.setVisibility(View.VISIBLE);
            //获取Wi-Fi名称
            String wifiName = NetUtil.getWiFiName();

            if (!TextUtils.isEmpty(wifiName) && !"<unknown ssid>".equals(wifiName)) {
                String password = "";
                mWifiNameEt.setText(wifiName);

                // 根据wifiname获取密码
                if (!TextUtils.isEmpty(wifiName)) {
                    password = XYAccountManager.getString(wifiName);
                    if (!TextUtils.isEmpty(password)) {
                        mPasswordEt.setText(password);
                    }
                }

                updateInputStateView(wifiName, password);
            } else {
                setTvConnectDisable();
                mWifiNameEt.setText(R.string.wifi_unknown_ssid);

                mTvWifiError.setVisibility(View.VISIBLE);
                mTvWifiError.setText(R.string.wifi_unknown_ssid_help);
            }
        } else {
            mWifiNameEt.setText("");
            mTvWifiError.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(mWifiNameEt.getText().toString())) {
            mPasswordEt.setText(null);
            setTvConnectDisable();
        }
    }

    @Override
    public void onScanTimerFinish() {
        Log.i(TAG, "startBleSearchTimer-onFinish");
        stopBleSearchAnimation();
        if (mChildMachineListDialog == null || mChildMachineListDialog.isShowing()) {
            return;
        }

        destroyMachineListDialog();
        showBleSearchFailLayout();
    }

    @Override
    protected void onStart() {
        // Runs on each start, including the return from settings. With Bluetooth off, the prompt
        // opens unless another dialog is up. With Bluetooth on, the location permission is checked
        // or requested, and the location-service check runs while its dialog field is null.
        super.onStart();
        boolean isBlueToothEnabled = BluetoothUtil.isEnabled();
        if (!isBlueToothEnabled) {
            isBleClose = true;
            if (!isDialogVisible) {
                showOpenBTDialog();
            }
        } else {
            hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            //如果没有权限，请求定位
            if (hasLocationPermission) {
                if (locationServiceDialog == null) {
                    setLocationService();
                }
            } else {
                requestPermission();
            }
        }
    }

    /**
     * Connectivity changes refresh the Wi-Fi fields, but only while the Wi-Fi step shows.
     */
    private class OnNetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isVisible(mChooseWiFiLayout)) {
                fillWifiInfo();
            }
        }
    }

    /**
     * The search step. A new ChildMachineListDialog is created on every call and its timed scan is
     * started with the activity as the callback.
     */
    private void showSearchBleLayout() {

        if (mSearchDeviceLayout == null) {
            View view = View.inflate(this, R.layout.smartdevice_story_activity_connect_wifi_choose_ble_device, null);
            mSearchDeviceLayout = view;
            mContentView.addView(mSearchDeviceLayout);
            mLottieBleSearch = mSearchDeviceLayout.findViewById(R.id.lv_ble_search);
        }

        //隐藏所有的页面
        hideLayout(mChooseWiFiLayout);
        hideLayout(mInitDeviceLayout);
        hideLayout(mConnectingLayout);

        //设置标题
        startBleSearchAnimation();
        mChildMachineListDialog = new ChildMachineListDialog(this, false);
        mChildMachineListDialog.startBleSearchWithTimer(this);

        mTitleStepIv.setImageResource(R.drawable.smartdevice_ble_connect_step3_1);
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setClickable(true);
        mSearchDeviceLayout.setVisibility(View.VISIBLE);


        // 页面曝光
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.pageView(9480, "chooseDevice");
        event.put("currPage", "chooseDevice");
        event.put("currPageId", "v217pg1911003");
        event.put("prodId", "2");
        event.send();
    }

    /**
     * Builds each static join-point part once with Factory.makeSJP, from a kind ("method-call" or
     * "method-execution") and a method signature. Each show-call part names the dialog class whose
     * show it wraps.
     */
    private static void initJoinPoints() {
        Factory aspectFactory = new Factory("ChildMachineActivity.java", ChildMachineActivity.class);
        tjpCannotSupportDialogShow = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.bleconnect.dialog.CustomDialog", "", "", "", "void"), 1068);
        tjpOnClick = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.sylador.ting.android.smartdevice.childrenstorymachine.activity.ChildMachineActivity", "android.view.View", "v", "", "void"), 971);
        tjpNoWifiPasswordDialogShow = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog", "", "", "", "void"), 1197);
        tjpOnPause = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onPause", "com.sylador.ting.android.smartdevice.childrenstorymachine.activity.ChildMachineActivity", "", "", "", "void"), 1245);
        tjpExitConnectDialogShow = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog", "", "", "", "void"), 1616);
        tjpOnBackPressed = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onBackPressed", "com.sylador.ting.android.smartdevice.childrenstorymachine.activity.ChildMachineActivity", "", "", "", "void"), 1634);
        tjpOpenBtDialogShow = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog", "", "", "", "void"), 1783);
        tjpLocationDialogShow = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonDialog",
                "", "", "", "void"), 1865);
        tjpWifiListDialogShow = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.childrenstorymachine.dialog.WifiListDialog",
                "", "", "", "void"), 1921);
    }

    /**
     * Stages that wait for the current progress animation to end. Every add and poll shown here
     * runs on the UI thread.
     */
    private final ConcurrentLinkedQueue<SpeakerBindState> bindStatesLinedQueue = new ConcurrentLinkedQueue<>();

    /**
     * Cap on device-code requests per attempt, counting the first request.
     */
    private int MAX_RETRY_COUNT = 3;

    /**
     * The stage started last. The end listener compares against it, and startConnectingAnimation
     * resets it together with the queue.
     */
    private SpeakerBindState mCurrentBindState = null;

    private TextView mTvProcessNum;

    /**
     * Keeps the steps consistent with the Bluetooth adapter state and with the device link.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("TAG", "onReceive---------action=" + action);
            if(action == null){
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The default of 0 matches no adapter state, so an intent without the extra
                    // does nothing.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            XYLogger.e(TAG, "onReceive---------STATE_OFF");
                            // Losing Bluetooth during setup ends the attempt with failure type 3
                            // before the dialogs close and the prompt opens.
                            if (isVisible(mConnectingLayout)) {
                                stopConnectingAnimation();
                                showWiFiConnectFailDialog(3);
                            }
                            dismissAllDialog();
                            isBleClose = true;
                            if (!isDialogVisible) {
                                showOpenBTDialog();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            XYLogger.e(TAG, "onReceive---------STATE_TURNING_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            XYLogger.e(TAG, "onReceive---------STATE_TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            XYLogger.e(TAG, "onReceive---------STATE_ON");
                            isBleClose = false;
                            if (mOpenBLETipsDialog != null && mOpenBLETipsDialog.isShowing()) {
                                mOpenBLETipsDialog.dismiss();
                            }

                            // When Bluetooth comes back during the Wi-Fi or search step, the flow
                            // restarts at the first step, or under auto search returns to the web
                            // page.
                            if (isVisible(mChooseWiFiLayout) || isVisible(mSearchDeviceLayout)) {
                                traceExitChooseWifiPage();
                                if (mIsAutoSearch) {
                                    mIsAutoSearch = false;
                                    goBackWeb();
                                } else {
                                    showDeviceLayout();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    XYLogger.w(TAG, "蓝牙与设备的BLE已断开连接");
                    // A lost link fails the attempt while connecting or on the Wi-Fi step; on
                    // other steps it is only logged.
                    if (!isVisible(mConnectingLayout)) {
                        if (isVisible(mChooseWiFiLayout)) {
                            stopConnectingAnimation();
                            showWiFiConnectFailDialog(3);
                        }
                    }  else {
                        stopConnectingAnimation();
                        showWiFiConnectFailDialog(3);
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    XYLogger.w(TAG, "蓝牙与设备的BLE已连接");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Device reports for the running attempt, each moved onto the UI thread. BIND, CHECK and
     * BIND_SUCCESS queue their progress stage, and the first two also advance the helper rows.
     * BIND_FAIL stops the animation and shows failure type 4. START_BIND has no case because
     * startConnectingAnimation queues it itself.
     */
    private final ChildStoryProtocol.WiFiConnectedCallback mWiFiCallback = new ChildStoryProtocol.WiFiConnectedCallback() {

        @Override
        public void onBindStatus(@NotNull SpeakerBindState speakerBindState) {

            runOnUiThread(() -> {

                switch (speakerBindState) {
                    case BIND:
                        addProcessAnimation(speakerBindState);

                        if (mWifiConnectHelper != null) {
                            mWifiConnectHelper.startBindSpeaker();
                        }
                        break;
                    case CHECK:
                        addProcessAnimation(speakerBindState);

                        if (mWifiConnectHelper != null) {
                            mWifiConnectHelper.startCheckSpeaker();
                        }
                        break;

                    case BIND_SUCCESS:
                        addProcessAnimation(speakerBindState);
                        break;

                    case BIND_FAIL:
                        stopConnectingAnimation();
                        showWiFiConnectFailDialog(4);
                        break;
                    default:
                        break;
                }
            });
        }

        @Override
        public void onNetError(@NotNull String code, @NotNull String msg) {
            // A network error reported by the device ends the attempt with failure type 2.
            runOnUiThread(() -> {
                XYLogger.e(TAG, "错误码：" + code + "，错误信息：" + msg);
                stopConnectingAnimation();
                showWiFiConnectFailDialog(2);
            });

        }
    };
}

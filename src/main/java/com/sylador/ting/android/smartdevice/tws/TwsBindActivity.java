/*
 * Runs the pairing screen for a true-wireless headset: it checks the location permission, then, on
 * Android 6.0 and later, that a location provider is on, then that Bluetooth is on, and only then
 * binds the connected headset through the TWSManger singleton. onStart runs the checks each time
 * the screen comes to the front, and the bind button runs them again before calling connectTws.
 * connectTws takes the connected headset's address and picks one of three paths: already
 * authorised, bind directly, or check the bind state first. A successful bind loads beginner-init
 * data, which decides whether a VIP guide screen opens as this activity finishes. Two flags are
 * shared across these calls: isLoading, which the on-screen back icon respects, and
 * isRequestPermissionIng, which holds back the Bluetooth prompt while a permission request is
 * open. Trace events are sent at entry, exit, click, success and failure.
 */
package com.sylador.ting.android.smartdevice.tws;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.location.XmLocationManager;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil;
import com.sylador.ting.android.framework.smartdevice.util.SmartAppUtils;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.sylador.ting.android.permission.XPermission;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.control.TWSListeners;
import com.sylador.ting.android.smartdevice.tws.dialog.TwsCheckUpdateCommonDialog;
import com.sylador.ting.android.smartdevice.tws.util.BluetoothHelper;
import com.sylador.ting.android.smartdevice.util.DialogUtil;
import com.sylador.ting.android.smartdevice.view.dialog.LoadingDialogManager;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

/**
 * Is the click listener for both the back icon and the bind button, telling them apart by view id
 * in onClick.
 */
public class TwsBindActivity extends BaseFragmentActivity2 implements View.OnClickListener {

    private static final String TAG = "TwsBindActivity";
    /**
     * The bind button. updateUI hides it after a successful bind and shows it again with retry
     * text after a failure.
     */
    private TextView mTvBind;
    private LinearLayout mLhedSet;
    /**
     * Set to true just before the location permission request starts and set back to false at the
     * end of its result callback. checkShowOpenBlueDialog reads it so that the Bluetooth prompt
     * does not appear over the system permission dialog.
     */
    private boolean isRequestPermissionIng = false;
    /**
     * Built on first use and then kept, so that each later call to setBleOpenDialog reuses the
     * same dialog.
     */
    private CommonPicTipsDialog mCommonPicTipsDialog;
    private TwsCheckUpdateCommonDialog mLocationTipsDialog;
    /**
     * The "turn on location service" dialog. A new one is built on each call to
     * openLocationServicesDialog, and the field is set to null once the user goes to the settings
     * screen.
     */
    TwsCheckUpdateCommonDialog mTwsOpenGpsDialog;
    /**
     * Holds the rationale or go-to-settings dialog shown after a denied permission, so that a
     * later grant can dismiss and destroy it.
     */
    private DialogBuilder mDialogBuilder;
    /**
     * True from initLoadingHelper until hideLoading runs. While it is true the on-screen back icon
     * does nothing, but the system back key still works.
     */
    private boolean isLoading = false;

    /**
     * Asks the manager to bind. On success it traces, hides the button and calls loadBeginnerInit,
     * which later hides the progress dialog and finishes. On failure it traces, hides loading,
     * shows a toast and offers a retry, so the progress dialog is cleared on every path.
     */
    final void bindHeadset() {
        TWSManger.getInstance().bindHeadset(new TWSListeners.OnBindDeviceListener() {
            @Override
            public void onBindSucceed() {
                traceBoundSucceed();
                updateUI(true);
                loadBeginnerInit();
            }

            @Override
            public void onBindFailed() {
                traceBoundFailure();
                hideLoading();
                ToastManager.showToast("耳机绑定失败");
                updateUI(false);
            }
        });
    }

    /**
     * Returns false both when the device has no Bluetooth adapter (the default adapter is null)
     * and when the adapter is present but switched off.
     */
    private boolean checkAndInitBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return false;
        }
        return true;
    }


    /**
     * Does nothing when Bluetooth is already on.
     */
    private void checkShowOpenBlueDialog() {
        //蓝牙未开启时，弹框引导开启蓝牙
        if (!checkAndInitBluetooth() && !isRequestPermissionIng) {//处于权限申请中时，不弹出
            setBleOpenDialog();
        }
    }


    /**
     * The caller must already have confirmed the permission, the location service and Bluetooth.
     * If no headset is connected, only a failure trace and a toast follow, and no progress dialog
     * is shown.
     */
    private void connectTws() {
        if (BluetoothHelper.isConnectedHeadSet()) {//收蓝牙连接耳机
            // The progress dialog shown from here is closed by hideLoading on every path inside
            // the address callback, either directly or through bindHeadset and loadBeginnerInit.
            initLoadingHelper(mLhedSet);
            BluetoothHelper.getConnectHeadSetAddress(this,
                    address -> {
                        BleLog.i(TAG, "当前耳机的mac地址：" + address);
                        // The checks run in order. An already-authorised headset stops the flow
                        // first, so an already-bound headset is reported and not bound again.
                        if (TWSManger.getInstance().isAuthCompleted()) {//当前耳机已经绑定
                            traceAlreadyBond();
                            hideLoading();
                            ToastManager.showToast(" 当前没有可绑定的新设备");
                            return;
                        }
                        // When a key has already been obtained and the manager is waiting for a
                        // bind, the bind-state check is skipped and the bind starts directly.
                        if (TWSManger.getInstance().isGetKeySucceed()
                                && TWSManger.getInstance().isWaitBindHeadset()) {//已经等待绑定了，不用再验证获取key了，直接验证绑定
                            BleLog.i(TAG, "89指令等待中，可直接调用绑定方法！！");
                            bindHeadset();
                            return;
                        }

                        // Otherwise it asks the manager about this address. "Already bound" and a
                        // failure both end the loading state, and only "unbound" goes on to
                        // bindHeadset.
                        TWSManger.getInstance().checkHeadsetBindState(address, new TWSListeners.OnCheckBindStateListener() {
                            @Override
                            public void onBindFinish() {//设备已绑定
                                traceAlreadyBond();
                                hideLoading();
                                ToastManager.showToast("当前耳机已绑定");
                            }

                            @Override
                            public void onUnBindDevice() {//设备未绑定
                                bindHeadset();
                            }

                            @Override
                            public void onFailed(String msg) {
                                traceBoundFailure();
                                hideLoading();
                                ToastManager.showToast(msg);
                                updateUI(false);
                            }
                        });
                    });
        } else {
            traceBoundFailure();
            ToastManager.showToast("绑定失败，请蓝牙连接Sample Buds耳机。");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_device_activity_tws_bind);
        mLhedSet = findViewById(R.id.ll_hedset);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvBind = findViewById(R.id.tv_bind_activity);
        mTvBind.setOnClickListener(this);
        //沉浸式布局适配
        int statusBarHeight = BaseUtil.getStatusBarHeight(this);
        View rlConnectTitle = findViewById(R.id.rl_connect_title_layout);
        rlConnectTitle.setPadding(rlConnectTitle.getPaddingLeft(), statusBarHeight, 0, 0);

        tracePageView();
    }

    /**
     * Only closes this activity. Nothing is passed back to the caller.
     */
    private void goBackWeb() {
        finish();
    }

    /**
     * Counts location as on when either the GPS or the network provider is on. For example, GPS
     * off with network on gives true.
     */
    public static boolean isLocationOpen(final Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGpsAndNetOpen = gps || network;
        return isGpsAndNetOpen;
    }

    /**
     * Returns true on API 23 (Android 6.0) and above and false below it. This decides whether the
     * location-service check is needed.
     */
    private static boolean isNeedLocationOpen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // 手机系统版本为6.0及以上时，才需要开启定位服务

            return true;
        }
        return false;
    }

    /**
     * Shows the location-service dialog only on API 23 and above, and only when both providers are
     * off. Otherwise it does nothing.
     */
    private void setLocationService() {

        // 判断定位服务是否开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 手机系统版本大于6.0， 才需要做以下权限检查
            boolean locationOpen = isLocationOpen(this);
            if (!locationOpen) {

                openLocationServicesDialog();
            }
        }
    }

    /**
     * The button roles are crossed: the text set through setCancelText ("go to open") fires
     * onClickCancel, which opens the location settings, while the confirm text fires
     * onClickConfirm, which closes the screen with a slide-out animation. When the user comes back
     * from settings, onStart runs the checks again.
     */
    private void openLocationServicesDialog() {
        mTwsOpenGpsDialog = new TwsCheckUpdateCommonDialog.Builder(this)
                .setTopImageVisible(false)
                .setTitleTextVisible(false)
                .setContentText(getString(R.string.open_location_service_msg_tws))
                .setContentTextColor(getResources().getColor(R.color.smartdevice_color_333333))
                .setContentTextSize(15f)
                .setConfirmText(getString(R.string.tws_update_dialog_cancel))
                .setCancelText(getString(R.string.go_to_open))
                .setViewPlaceHeightOne(true)
                .setSingleConfirmTextVisible(false)
                .setViewPlaceHeightSecond(false)
                .setViewPlaceHeightThird(false)
                .setOnCheckUpdateListener(new TwsCheckUpdateCommonDialog.OnCheckUpdateListener() {
                    @Override
                    public void onClickCancel() {
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(callGPSSettingIntent, 1);
                        mTwsOpenGpsDialog.cancel();
                        mTwsOpenGpsDialog = null;
                    }

                    @Override
                    public void onClickConfirm() {
                        mTwsOpenGpsDialog.cancel();
                        finish();
                        overridePendingTransition(0, R.anim.smart_framework_host_slide_out_right);
                    }
                })
                .create();
        // Swallows the first release of the back key, so the back key cannot close this dialog,
        // just as a touch outside it cannot. The user has to pick one of its two buttons.
        mTwsOpenGpsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        mTwsOpenGpsDialog.setCanceledOnTouchOutside(false);
        if (!mTwsOpenGpsDialog.isShowing()) {
            mTwsOpenGpsDialog.show();
        }

    }

    /**
     * Is built on the application's current top activity rather than on this one. Its "allow" text
     * is wired to onClickCancel, which starts the permission request, and its confirm text closes
     * the screen.
     */
    private void openLocationTipsDialog() {
        mLocationTipsDialog = new TwsCheckUpdateCommonDialog.Builder(BaseApplication.getTopActivity())
                .setTopImageVisible(false)
                .setTitleTextVisible(false)
                .setContentText(getString(R.string.common_request_location_tips))
                .setContentTextColor(getResources().getColor(R.color.smartdevice_color_333333))
                .setContentTextSize(15f)
                .setConfirmText(getString(R.string.tws_update_dialog_cancel))
                .setCancelText(getString(R.string.common_request_location_tips_allow))
                .setViewPlaceHeightOne(true)
                .setSingleConfirmTextVisible(false)
                .setViewPlaceHeightSecond(false)
                .setViewPlaceHeightThird(false)
                .setOnCheckUpdateListener(new TwsCheckUpdateCommonDialog.OnCheckUpdateListener() {
                    @Override
                    public void onClickCancel() {
                        mLocationTipsDialog.cancel();
                        requestPermission();
                    }

                    @Override
                    public void onClickConfirm() {
                        mLocationTipsDialog.cancel();
                        finish();
                    }
                })
                .create();
        // Like the location-service dialog, it ignores the back key and outside touches, so the
        // user must choose allow or leave.
        mLocationTipsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        mLocationTipsDialog.setCanceledOnTouchOutside(false);
        if (!mLocationTipsDialog.isShowing()) {
            mLocationTipsDialog.show();
        }

    }

    /**
     * Does nothing below API 23 or when there is no context.
     */
    private void requestPermission() {
        if (null == getContext()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// android 6.0 系统
            isRequestPermissionIng = true;
            XPermission.get(this)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request((granted, deniedPermissions, permanentlyDenied) -> {
                        // A grant follows the same branches as onStart: request a location fix and
                        // check Bluetooth when location is on, or show the location-service dialog
                        // when it is off. Then any earlier rationale dialog is disposed of.
                        if (granted) {
                            if (isNeedLocationOpen()) {// android 6.0 系统
                                if (isLocationOpen(TwsBindActivity.this)) {//如果GPS开启，直接定位，申请蓝牙权限
                                    XmLocationManager.getInstance().requestLocationInfo(getContext());
                                    checkShowOpenBlueDialog();
                                } else {//如果GPS未开启，弹框引导去开启GPS
                                    setLocationService();
                                }
                            } else {// android 其他系统
                                XmLocationManager.getInstance().requestLocationInfo(getContext());
                                checkShowOpenBlueDialog();
                            }
                            if (mDialogBuilder != null) {
                                mDialogBuilder.dismiss();
                                mDialogBuilder.destory();
                                mDialogBuilder = null;
                            }
                        } else {
                            // After an ordinary denial the system still allows asking again, so
                            // the OK button calls requestPermission once more. When the rationale
                            // check returns false instead, the dialog sends the user to this app's
                            // system settings page. In both cases the cancel button closes the
                            // screen.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                mDialogBuilder = new DialogBuilder(this);
                                TwsBindActivity activity = this;
                                mDialogBuilder.setTitle("申请权限")
                                        .setMessage("请允许\"" + SmartAppUtils.getAppName(this) + "\"获取定位权限")
                                        .setOkBtn(() -> {
                                            activity.requestPermission();
                                        }).setCancelBtn(this::finish).showConfirm();
                            } else {
                                mDialogBuilder = new DialogBuilder(this);
                                mDialogBuilder.setTitle("申请权限").setMessage("定位权限已被禁用，请前往设置中心开启").setOkBtn(() -> {
                                    try {
                                        DeviceUtil.showInstalledAppDetails(this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }).setCancelBtn(this::finish)
                                        .showConfirm();
                            }
                        }
                        // Cleared after every result, whether granted or denied.
                        isRequestPermissionIng = false;
                    });
        }
    }

    /**
     * 隐藏加载中
     */
    final void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLoading = false;
                if (LoadingDialogManager.getInstance().isShowing()) {
                    LoadingDialogManager.getInstance().hideProgressDialog();
                }
            }
        });
    }

    /**
     * The cancel button dismisses the dialog and closes the screen. The confirm button opens the
     * Bluetooth settings and dismisses the dialog. Because onStart runs the checks again on
     * return, the same dialog appears again if Bluetooth is still off.
     */
    private void setBleOpenDialog() {
        if (mCommonPicTipsDialog == null) {
            mCommonPicTipsDialog = DialogUtil.createConnectPicDialog(this,
                    R.string.ble_connect_title,
                    R.string.ble_connect_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            overridePendingTransition(0, R.anim.smart_framework_host_slide_out_right);
                        }
                    },
                    R.string.ble_connect_confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivity(i);
                            dialog.dismiss();
                        }
                    },
                    R.drawable.smart_device_tips_ble_need_open,
                    R.string.tws_open_ble_msg
            );
        }
        mCommonPicTipsDialog.setAutoClose(false);//禁止点击按钮自动关闭弹框，由调用者处理
        // The isShowing check keeps the reused dialog from being shown twice when this is called
        // again while it is already open.
        if (!mCommonPicTipsDialog.isShowing()) {
            mCommonPicTipsDialog.show();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        tracePageExit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets isLoading and shows the app-wide progress dialog on this activity's context.
     */
    public void initLoadingHelper(View vc) {
        isLoading = true;
        LoadingDialogManager.getInstance().showProgressDialog(getContext(), "", true);
    }

    @Override
    public void onBackPressed() {
        if (isLoading)
            isLoading = false;
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 检查地理位置权限是否授权，未授权，则进行权限申请
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            openLocationTipsDialog();
        } else {
            if (isNeedLocationOpen()) {// android 6.0 系统

                // Here the Bluetooth check comes before the location request. In the granted
                // branch of requestPermission the order is the other way round.
                if (isLocationOpen(TwsBindActivity.this)) {//如果GPS开启，直接定位，申请蓝牙权限
                    checkShowOpenBlueDialog();
                    XmLocationManager.getInstance().requestLocationInfo(getContext());

                } else {//如果GPS未开启，弹框引导去开启GPS
                    setLocationService();
                }

            } else {// android 其他系统
                checkShowOpenBlueDialog();
                XmLocationManager.getInstance().requestLocationInfo(getContext());

            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (!isLoading) {
                finish();
            }
        } else if (v.getId() == R.id.tv_bind_activity) {
            traceClickBond();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermission();
            } else {
                if (isNeedLocationOpen()) {// android 6.0 系统
                    if (isLocationOpen(TwsBindActivity.this)) {//如果GPS开启，直接定位，申请蓝牙权限
                        if (checkAndInitBluetooth()) {
                            connectTws();
                        } else {
                            checkShowOpenBlueDialog();
                        }
                    } else {//如果GPS未开启，弹框引导去开启GPS
                        setLocationService();
                    }
                } else {// android 其他系统
                    if (checkAndInitBluetooth()) {
                        connectTws();
                    } else {
                        checkShowOpenBlueDialog();
                    }
                }
            }
        }

    }

    /**
     * 更新UI
     */
    public void updateUI(boolean isSuccess) {
        if (isSuccess) {
            mTvBind.setVisibility(View.GONE);
            mTvBind.setText(getResources().getString(R.string.tws_bing_activity));
        } else {
            mTvBind.setVisibility(View.VISIBLE);
            mTvBind.setText(getResources().getString(R.string.tws_bing_text_again));
        }
    }

    /**
     * Starts this activity with an explicit intent that carries no extras and no flags.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TwsBindActivity.class);
        context.startActivity(intent);
    }

    //======================================================数据上报埋点数据======================================================
    /**
     * 页面进入时上报而已
     */
    private void tracePageView() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.pageView(26040, "xyTWSBond");
        builder.put("currPage", "xyTWSBond");
        builder.send();
    }

    /**
     * 页面退出是上报而已
     */
    private void tracePageExit() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.pageExit(26041);
        builder.send();
    }

    /**
     * 点击绑定时上报而已 (点击绑定时)
     */
    private void traceClickBond() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.click(26042);
        builder.put("currPage", "xyTWSBond");
        builder.send();
    }

    /**
     * 耳机已绑定时上报
     */
    final void traceAlreadyBond() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.setMetaId(26043);
        builder.setServiceId("slipPage");
        builder.put("exploreType", "2");
        builder.put("currPage", "xyTWSBond");
        builder.send();
    }

    /**
     * 耳机绑定成功后上报
     */
    private void traceBoundSucceed() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.setMetaId(26075);
        builder.setServiceId("slipPage");
        builder.put("exploreType", "2");
        builder.put("currPage", "xyTWSBond");
        builder.put("msgID", TWSManger.getInstance().getCurrentTwsId());
        builder.put("sn", TWSManger.getInstance().getTraceSn());
        builder.send();
    }

    /**
     * 耳机绑定失败后
     */
    final void traceBoundFailure() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.setMetaId(26076);
        builder.setServiceId("slipPage");
        builder.put("exploreType", "2");
        builder.put("currPage", "xyTWSBond");
        builder.put("msgID", TWSManger.getInstance().getCurrentTwsId());
        builder.put("failType", TWSManger.getInstance().getBindFailureCode());
        builder.put("sn", TWSManger.getInstance().getTraceSn());
        builder.send();
    }

    /**
     * 获取新手引导的初始化信息
     */
    private void loadBeginnerInit() {
        TWSConnectRequest.getBeginnerInit(TWSManger.getInstance().getLeftSn(), TWSManger.getInstance().getRightSn(), new IDataCallBack<BeginnerInitBean>() {
            @Override
            public void onSuccess(@Nullable BeginnerInitBean object) {
                if (object != null) {
                    if (object.isVip_showed()) {
                        hideLoading();
                        goBackWeb();
                    } else {
                        hideLoading();
                        goBackWeb();
                        startActivity(GuideVipActivity.getGuideIntent(TwsBindActivity.this, "device_type_tws"));
                    }
                } else {
                    hideLoading();
                    goBackWeb();
                }
            }

            @Override
            public void onError(int code, String message) {
                // An error only writes a verbose log line and then leaves the screen as if the
                // call had succeeded, without showing the guide.
                Log.v("test_wifi_connect", "onFailed code : " + code + ", msg" + message);
                hideLoading();
                goBackWeb();
            }
        });
    }

}

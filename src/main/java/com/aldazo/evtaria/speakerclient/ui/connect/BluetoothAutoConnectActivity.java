/*
 * Drives automatic Bluetooth pairing with a speaker. On resume it checks location permission and
 * the adapter, then either inspects an already connected A2DP device or schedules a search. A
 * search takes the manager's device list and tries the devices one at a time, recording each
 * failed address in failedAddresses. Once every listed device has failed, it starts a fresh scan.
 * The listener objects built in the constructor and the package-level static helpers feed results
 * back into these methods, and all delayed work runs on one handler. Success ends in
 * jumpToConnectActivity, which hands the device to WifiConnectActivity and closes this screen.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.utils.PermissionUtil2;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog2;
import com.aldazo.evtaria.xmlogin.loginflow.handler.UiThreadHandler;
import com.sylador.ting.android.framework.smartdevice.util.SpannableStringUtils;
import com.sylador.ting.android.permission.XPermission;
import com.sylador.ting.android.smartdevice.util.BluetoothUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BluetoothAutoConnectActivity extends BaseActivity implements android.view.View.OnClickListener {
    /**
     * Join point descriptors filled once by ajc$preClinit from the static initializer and handed
     * to PluginAgent around click handling and dialog showing.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart showDialogJoinPoint = null;

    private ProgressBar progressBar;
    private TextView searchHintText;

    /**
     * Every delayed search and failure callback is posted to this handler, so removeCallbacks here
     * can cancel any of them.
     */
    final Handler handler = new Handler();
    /**
     * Candidates from the last non-empty device list; its own monitor guards it while it is
     * replaced or iterated.
     */
    final List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * Addresses that failed in the current round. It is cleared at the start of each search, and
     * its size is compared with devices to decide whether any candidate remains.
     */
    private final List<String> failedAddresses = new ArrayList<>();
    private final Runnable searchRunnable = () -> startSearchBluetooth2();
    final Runnable continueSearchRunnable = () -> continueSearchBluetooth();
    final Runnable connectFailureRunnable = () -> connectFailure();
    /**
     * connectListener is passed to register and stateListener to setConnectionListener; both are
     * bound to this activity in the constructor.
     */
    private final BluetoothConnectManager.BluetoothStateListener connectListener;
    private final BluetoothConnectManager.ConnectListener stateListener;
    /**
     * Set by scheduleConnectFailure and read when connectFailureRunnable fires; a second schedule
     * before it fires overwrites it, so only the latest address is counted.
     */
    String failedAddress;
    /**
     * Set in startConnectBluetooth and cleared in connectFailure; while it is true, new searches
     * and new connection attempts are ignored.
     */
    boolean isConnecting;
    /**
     * True between onResume and onStop.
     */
    boolean isForeground;

    static {
        AppMethodBeat.i(81455);
        ajc$preClinit();
        AppMethodBeat.o(81455);
    }

    public BluetoothAutoConnectActivity() {
        AppMethodBeat.i(81355);
        connectListener = new BluetoothAutoConnectListener(this);
        stateListener = new BluetoothConnectListener(this);
        AppMethodBeat.o(81355);
    }

    /**
     * Static forwarders that let other classes in the package reach these instance methods;
     * scheduleConnectFailure is private, so scheduleConnectFailureOf is the way to call it from
     * outside.
     */
    static void jumpToConnectActivityOf(BluetoothAutoConnectActivity activity, BluetoothDevice device) {
        AppMethodBeat.i(81435);
        activity.jumpToConnectActivity(device);
        AppMethodBeat.o(81435);
    }

    static void connectNextDeviceOf(BluetoothAutoConnectActivity activity) {
        AppMethodBeat.i(81452);
        activity.connectNextDevice();
        AppMethodBeat.o(81452);
    }

    static void scheduleSearchOf(BluetoothAutoConnectActivity activity, long delayMs) {
        AppMethodBeat.i(81438);
        activity.scheduleSearch(delayMs);
        AppMethodBeat.o(81438);
    }

    static void startConnectBluetoothOf(BluetoothAutoConnectActivity activity, BluetoothDevice device) {
        AppMethodBeat.i(81447);
        activity.startConnectBluetooth(device);
        AppMethodBeat.o(81447);
    }

    static void scheduleConnectFailureOf(BluetoothAutoConnectActivity activity, String address, long delayMs) {
        AppMethodBeat.i(81453);
        activity.scheduleConnectFailure(address, delayMs);
        AppMethodBeat.o(81453);
    }

    /**
     * Runs through searchRunnable. With devices available it replaces the list under the lock and
     * tries the first one; with none it asks the manager to scan.
     */
    private void startSearchBluetooth2() {
        AppMethodBeat.i(81411);
        android.util.Log.i("AutoConnectActivity", "startSearchBluetooth()");
        // A search during an active connection attempt would clear failedAddresses and restart the
        // queue, so it is skipped.
        if (isConnecting) {
            AppMethodBeat.o(81411);
            return;
        }
        failedAddresses.clear();
        progressBar.setIndeterminate(true);
        searchHintText.setText(R.string.bluetooth_search_daya);
        List<BluetoothDevice> results = BluetoothConnectManager.getInstance().getEvtariaDevices();
        if (results.size() > 0) {
            List<BluetoothDevice> deviceList = devices;
            synchronized (deviceList) {
                try {
                    devices.clear();
                    devices.addAll(results);
                    connectNextDevice();
                } catch (java.lang.Throwable th) {
                    AppMethodBeat.o(81411);
                    throw th;
                }
            }
        } else {
            BluetoothConnectManager.getInstance().startSearch();
        }
        AppMethodBeat.o(81411);
    }

    private void initTheme() {
        AppMethodBeat.i(81359);
        // With a translucent status bar, the top bar is padded down by the status-bar height so
        // its content is not drawn underneath it.
        if (statusBarTranslucent) {
            findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        AppMethodBeat.o(81359);
    }

    private void initView() {
        AppMethodBeat.i(81380);
        progressBar = (ProgressBar) findView(R.id.pb_bluetooth_search);
        searchHintText = (TextView) findView(R.id.tv_bluetooth_search);
        ((TextView) findView(R.id.tv_title)).setText("蓝牙配网");
        findView(R.id.iv_left).setOnClickListener(this);
        ((TextView) findView(R.id.tv_tip_step_1)).setText(SpannableStringUtils.getBuilder(getText(R.string.bluetooth_device_connect_step_1_1)).append("橙色指示灯").setForegroundColor(-498622).append(getText(R.string.bluetooth_device_connect_step_1_2)).create());
        ((TextView) findView(R.id.tv_tip_step_2)).setText(SpannableStringUtils.getBuilder(getText(R.string.bluetooth_device_connect_step_2_1)).append("指示灯变为蓝色").setForegroundColor(-11561729).append(getText(R.string.bluetooth_device_connect_step_2_2)).create());
        AppMethodBeat.o(81380);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable @Nullable android.content.Intent intent) {
        AppMethodBeat.i(81404);
        super.onActivityResult(requestCode, resultCode, intent);
        // 100 is the request code used by the enable-Bluetooth request in showBluetoothOffDialog;
        // if the user switched Bluetooth on, the search starts without delay.
        if (requestCode == 100) {
            if (BluetoothUtil.isEnabled()) {
                scheduleSearch(0);
            } else {
                showToast("您未打开蓝牙");
            }
        }
        AppMethodBeat.o(81404);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(81400);
        // The click is reported to PluginAgent before handling; only the back icon has an action
        // here.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (view.getId() == R.id.iv_left) {
            finish();
        }
        AppMethodBeat.o(81400);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        AppMethodBeat.i(81357);
        AppMethodBeat.create(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_connect_buletooth_auto);
        initTheme();
        initView();
        registerBluetoothCallbacks();
        // On API 28 and later, coarse location is requested when missing; onResume returns early
        // without it, so no search runs until it is granted.
        if (Build.VERSION.SDK_INT >= 28 && !XPermission.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            PermissionUtil2.checkLocationPermission(this);
        }
        AppMethodBeat.o(81357);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(81399);
        super.onDestroy();
        BluetoothConnectManager.getInstance().unregister(this);
        // A null token removes every pending runnable, so no search, continue or failure callback
        // fires after destruction.
        handler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(81399);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(81391);
        super.onResume();
        isForeground = true;
        // Re-attached on each resume because onStop sets the connection listener to null.
        BluetoothConnectManager.getInstance().setConnectionListener(stateListener);
        if (Build.VERSION.SDK_INT >= 28 && !XPermission.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            Log.e("AutoConnectActivity", "用户未打开定位权限");
            AppMethodBeat.o(81391);
            return;
        }
        if (BluetoothUtil.isEnabled()) {
            boolean isConnected = BluetoothUtil.isConnectedA2dp();
            Log.i("AutoConnectActivity", "onResume: connectedA2dp=" + isConnected);
            if (isConnected) {
                checkConnectedDevice2();
            } else {
                Log.i("AutoConnectActivity", "onResume，当前未连接音箱，3秒后启动重置扫描");
                // With no A2DP speaker connected, the search waits 3000 ms; a later scheduleSearch
                // call replaces this pending one.
                scheduleSearch(3000);
            }
        } else {
            showBluetoothOffDialog();
        }
        AppMethodBeat.o(81391);
    }

    @Override
    protected void onStart() {
        AppMethodBeat.i(81387);
        super.onStart();
        Log.i("AutoConnectActivity", "onStart: ");
        AppMethodBeat.o(81387);
    }

    @Override
    protected void onStop() {
        AppMethodBeat.i(81394);
        super.onStop();
        Log.i("AutoConnectActivity", "onStop: ");
        isForeground = false;
        progressBar.setIndeterminate(false);
        // Cancels a pending search, stops any scan in progress and detaches the connection
        // listener while the screen is not visible.
        handler.removeCallbacks(searchRunnable);
        BluetoothConnectManager.getInstance().stopSearch();
        BluetoothConnectManager.getInstance().setConnectionListener(null);
        AppMethodBeat.o(81394);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(81457);
        Factory factory = new Factory("BluetoothAutoConnectActivity.java", BluetoothAutoConnectActivity.class);
        // Descriptors for the execution of onClick and for the call to CommonPicTipsDialog.show.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.connect.BluetoothAutoConnectActivity", "android.view.View", "view", "", "void"), 156);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog", "", "", "", "void"), 236);
        AppMethodBeat.o(81457);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    private void showBluetoothOffDialog() {
        AppMethodBeat.i(81410);
        searchHintText.setText("请您打开蓝牙");
        progressBar.setIndeterminate(false);
        // The cancel button goes to AutoConnectExitListener. The open button dismisses the dialog
        // and launches the system enable request with code 100, which onActivityResult handles.
        CommonPicTipsDialog2 final_show_dailog = DialogUtils.createResourceDialog(this, R.string.ble_connect_title, R.string.ble_connect_cancel, new AutoConnectExitListener(this), R.string.bluetooth_open, (dialog, i) -> {
            AppMethodBeat.i(81434);
            dialog.dismiss();
            startActivityForResult(new android.content.Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 100);
            AppMethodBeat.o(81434);
        }, R.drawable.tips_ble_need_open, R.string.bluetooth_enable_from_daya);
        // Not cancellable, so the user must pick one of the two buttons.
        final_show_dailog.setAllowCancel(false);
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, final_show_dailog);
        try {
            final_show_dailog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(81410);
        }
    }

    /**
     * Passes the device under the extra "blue_device", starts WifiConnectActivity and finishes
     * this screen, then sends the local broadcast "action_close_connect_wifi_fail".
     */
    final void jumpToConnectActivity(BluetoothDevice device) {
        AppMethodBeat.i(81429);
        android.util.Log.i("AutoConnectActivity", "jumpToConnectActivity: " + device.getName());
        android.content.Intent intent = new android.content.Intent(this, WifiConnectActivity.class);
        intent.putExtra("blue_device", device);
        startActivity(intent);
        finish();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new android.content.Intent("action_close_connect_wifi_fail"));
        AppMethodBeat.o(81429);
    }

    final void startConnectBluetooth(BluetoothDevice bluetoothDevice) {
        AppMethodBeat.i(81424);
        android.util.Log.i("AutoConnectActivity", "startConnectBluetooth ");
        // The flag is set before connect2 is posted, so a second call arriving before the posted
        // task runs is rejected and only one attempt is active.
        if (isConnecting) {
            android.util.Log.e("AutoConnectActivity", "正在连接其他设备中，取消本次连接");
        } else {
            isConnecting = true;
            android.util.Log.i("AutoConnectActivity", String.format("开始连接当前设备，name:%s，address:%s", bluetoothDevice.getName(), bluetoothDevice.getAddress()));
            UiThreadHandler.getHandler().post(() -> {
                AppMethodBeat.i(81432);
                BluetoothConnectManager.getInstance().connect2(bluetoothDevice.getAddress());
                AppMethodBeat.o(81432);
            });
        }
        AppMethodBeat.o(81424);
    }

    final void scheduleSearch(long delayMs) {
        AppMethodBeat.i(81406);
        // Removing before posting keeps at most one pending search; scheduleSearch(3000) followed
        // by scheduleSearch(0) runs a single search immediately.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, delayMs);
        AppMethodBeat.o(81406);
    }

    private void scheduleConnectFailure(String address, long delayMs) {
        AppMethodBeat.i(81407);
        failedAddress = address;
        // Same remove-then-post pattern as scheduleSearch, so repeated failure reports collapse
        // into one callback.
        handler.removeCallbacks(connectFailureRunnable);
        handler.postDelayed(connectFailureRunnable, delayMs);
        AppMethodBeat.o(81407);
    }

    private void checkConnectedDevice2() {
        AppMethodBeat.i(81405);
        android.util.Log.i("AutoConnectActivity", "checkConnectedDevice()");
        // The answer arrives asynchronously through an A2dpConnectionListener bound to this
        // activity.
        BluetoothUtil.getConnectedA2dpDevice(this, new A2dpConnectionListener(this));
        AppMethodBeat.o(81405);
    }

    private void connectFailure() {
        AppMethodBeat.i(81426);
        isConnecting = false;
        android.util.Log.i("AutoConnectActivity", "connectFailure: 连接蓝牙失败，蓝牙address" + failedAddress);
        String address = failedAddress;
        // Null and duplicate addresses are not added, so a device that fails twice counts once.
        if (address != null && !failedAddresses.contains(address)) {
            failedAddresses.add(failedAddress);
        }
        // For example, with devices [A, B]: A fails, failedAddresses becomes [A], and 2 > 1, so B
        // is tried; B fails, 2 == 2, and a scan starts unless one is already running.
        if (devices.size() > failedAddresses.size()) {
            connectNextDevice();
        } else {
            android.util.Log.i("AutoConnectActivity", "connectFailure: 配对队列蓝牙尝试连接都失败了，开始扫描其他蓝牙！");
            if (!BluetoothConnectManager.getInstance().isSearching()) {
                BluetoothConnectManager.getInstance().startSearch();
            }
        }
        AppMethodBeat.o(81426);
    }

    private void continueSearchBluetooth() {
        AppMethodBeat.i(81417);
        android.util.Log.i("AutoConnectActivity", "continueSearchBluetooth isConnecting=" + isConnecting);
        // While an attempt is pending, a scan is not started; if an A2DP device is already
        // connected, it is checked instead.
        if (isConnecting) {
            if (BluetoothUtil.isConnectedA2dp()) {
                checkConnectedDevice2();
            }
        } else {
            BluetoothConnectManager.getInstance().startSearch();
        }
        AppMethodBeat.o(81417);
    }

    private void registerBluetoothCallbacks() {
        AppMethodBeat.i(81385);
        // Called once from onCreate.
        BluetoothConnectManager.getInstance().init(this);
        BluetoothConnectManager.getInstance().register(this, connectListener);
        BluetoothConnectManager.getInstance().setConnectionListener(stateListener);
        AppMethodBeat.o(81385);
    }

    final void connectNextDevice() {
        AppMethodBeat.i(81418);
        android.util.Log.i("AutoConnectActivity", "readyToConnectDaYaSpeaker ");
        // Equal counts mean no untried candidate is left. An empty list with no failures gives 0
        // == 0 and also falls through to continueSearchBluetooth.
        if (devices.size() == failedAddresses.size()) {
            android.util.Log.i("AutoConnectActivity", "ready列表中所有的设备都连接失败了");
            continueSearchBluetooth();
            AppMethodBeat.o(81418);
            return;
        }
        java.util.List<BluetoothDevice> list = devices;
        synchronized (list) {
            try {
                for (BluetoothDevice device : devices) {
                    String name = device.getName();
                    String address = device.getAddress();
                    // The first device whose address has not failed yet is chosen; break stops
                    // after it, and the rest wait for connectFailure to call back here.
                    if (!failedAddresses.contains(address)) {
                        android.util.Log.i("AutoConnectActivity", "readyToConnect 开始连接当前设备：" + name);
                        startConnectBluetooth(device);
                        break;
                    }
                    android.util.Log.e("AutoConnectActivity", "readyToConnect 当前设备已连接失败，跳过连接: " + name);
                }
            } catch (java.lang.Throwable th) {
                AppMethodBeat.o(81418);
                throw th;
            }
        }
        AppMethodBeat.o(81418);
    }
}

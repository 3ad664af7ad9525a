/*
 * Walks the user through pairing a speaker over Bluetooth LE, handing it the phone's Wi-Fi
 * credentials, and then waiting for the speaker to come online. Four layouts share one content
 * area, and each page method hides the others: a power-on prompt, a BLE device list, a Wi-Fi form
 * and a connecting page with a progress ring. Back navigation works out where to go by checking
 * which layout is visible. After the form is sent, an authorization code is fetched and the
 * credentials go out through BleManager. A runnable then polls the cloud status every two seconds,
 * while DownloadHandler advances the ring once a second and a one-shot timer fires after a minute.
 * Success saves the credentials, reloads the speaker list and routes to a guide or home screen;
 * failure opens WifiConnectFailActivity, whose result code decides between quitting and starting
 * over.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.hitomi.cslibrary.CrazyShadow;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.infoc.ClickReporter;
import com.aldazo.evtaria.speakerclient.infoc.ConnectHideReport;
import com.aldazo.evtaria.speakerclient.infoc.ConnectReporter;
import com.aldazo.evtaria.speakerclient.infoc.NetworkingReport;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.m.smartconfig.SmartConfigManager;
import com.aldazo.evtaria.speakerclient.m.smartconfig.WifiUtils;
import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.ConnectCallback;
import com.aldazo.evtaria.speakerclient.report.bilog.WifiConnectReport;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.adapter.BleDeviceAdapter;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.callback.BleCallback;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.callback.CloseCallBack;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.manager.BleManager;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.progress.CustomProgressBar;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.source.RequestKeyUtils;
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectFailActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectMode;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectState;
import com.aldazo.evtaria.speakerclient.ui.guide.GuideUtils;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.NewGuideActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.api.BeginnerInfoListApi;
import com.aldazo.evtaria.speakerclient.ui.newguide.api.BeginnerInitApi;
import com.aldazo.evtaria.speakerclient.utils.CompatUtils;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils;
import com.aldazo.evtaria.speakerclient.utils.DialogUtil;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog;
import com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog;
import com.aldazo.evtaria.speakerclient.widget.dialog.BleNoneMiniDialog;
import com.aldazo.evtaria.speakerclient.widget.dialog.CannotSupportDialog;
import com.aldazo.evtaria.speakerclient.widget.dialog.CustomDialog;
import com.aldazo.evtaria.speakerclient.widget.dialog.PowerErrorDialog;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.AuthorizeCallBack;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.IntentActions;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the BleManager callback for scan results, added devices and link state, and as the
 * close callback of the help dialogs, so BLE events and dialog dismissals both arrive in the
 * methods below.
 */
public class BleWifiConnectActivity extends BaseActivity
        implements View.OnClickListener, BleCallback, CloseCallBack {

    /**
     * Result codes of WifiConnectFailActivity checked in onActivityResult: 1 ends the flow, and 2
     * restarts it from the device page.
     */
    private static final int QUIT_CONNECT = 1;
    private static final int RECONNECT = 2;

    /**
     * Read in onCreate: the mere presence of change_wifi, whatever its value, turns on change mode
     * with mFrom "change", while a true wifi_offline value sets mFrom to "wifi".
     */
    public static final String EXTRA_WIFI_OFFLINE = "wifi_offline";
    public  static final String EXTRA_CHANGE_WIFI = "change_wifi";

    /**
     * Key of a BluetoothDevice parcelable; when present, the activity skips the device and scan
     * pages and opens the Wi-Fi form in Bluetooth mode.
     */
    private static final String EXTRA_CHANGE_BLUE = "blue_device";

    private static final String TAG = "WifiConnectActivity";
    /**
     * Extra key under which the running failure count is passed to WifiConnectFailActivity.
     */
    private static final String WIFI_FAIL_COUNT = "fail_count";

    private static final int START_TAG = 1;
    /**
     * Gate for showWiFiConnectFailDialog: sendBleData resets it to 0 and the first failure raises
     * it to START_TAG. The timer, the progress handler and the connect callback can all report
     * failure, but together they open the failure screen at most once per attempt.
     */
    private int failTag = 0;

    private TextView mTitleTv;
    private ImageView mBackIv;
    private TextView mTipTv;

    private View mDeviceLayout;
    private View mChooseLayout;
    private View mConnectingLayout;

    private TextView mWifiEt;
    private TextView mHelpTv;
    private EditText mPasswordEt;
    private CheckBox mHiddenCb;
    private TextView tv_wifi_error;

    private ImageView mDisplayIv;
    /**
     * State pushed to the progress bar: STATE_DOWNLOADING while connecting, switched by
     * DownloadHandler to STATE_DOWNLOAD_FINISH once the speaker list has loaded.
     */
    private int mStateType;
    /**
     * Ring value. DownloadHandler sets it to 6 on the first tick and adds 2 each second after
     * that, so it reaches MAX_PROGRESS after 60 ticks (6 + 59 × 2 = 124). That roughly matches the
     * 60 s timer in startTask.
     */
    private float mProgress;
    private static final float MAX_PROGRESS = 124;

    private static final int STATE_DOWNLOADING = 102;
    private static final int STATE_DOWNLOAD_FINISH = 104;

    private CustomProgressBar mProgressBar;
    private LottieAnimationView mConnectingWaveIv;
    private ImageView pic_light;
    private ImageView iv_pic_light;

    private LinearLayout mContentView;
    /**
     * Counts failure screens across attempts. showWiFiConnectFailDialog resets it after the second
     * failure when mFrom is set, the success path resets it, and onActivityResult resets it on
     * quit.
     */
    int mWifiFailCount = 0;
    /**
     * One-shot 60 s watchdog created by startTask; it is replaced on each attempt and cancelled in
     * onDestroy.
     */
    private Timer timer = null;

    private View mSearchBleLayout; // 搜索蓝牙的布局
    private ListView mListView;

    /**
     * Static, so the 500 ms window of isFastClick is shared by every instance of this activity.
     */
    private static long lastTime;
    /**
     * 需要排除的蓝牙设备地址
     */
    private final HashSet<String> mDevicesToExclude = new HashSet<>();

    /**
     * Set from EXTRA_CHANGE_BLUE; while non-null in Bluetooth mode, each onResume starts bonding
     * with it.
     */
    private BluetoothDevice mBltDevice;
    private Handler mBlueHandler = new MyHandler();
    private LinearLayout mNoDeviceIv;// 找不到设备音箱时 显示

    public static final int MSG_PROGRESS = 100;
    /**
     * Drives the progress ring and also runs the delayed prompt animation and the delayed success
     * steps. Every removeCallbacksAndMessages(null) on it therefore cancels all three.
     */
    DownloadHandler mHandler = new DownloadHandler(this);
    /**
     * Null for a plain first setup. It is passed to the failure screen and must be non-null for
     * the second-failure mode switch in showWiFiConnectFailDialog.
     */
    private String mFrom = null;
    /**
     * Cleared when the BLE list opens and set when the status poll reports the speaker online.
     * While it is set, neither the 60 s timer nor the progress overflow opens the failure screen.
     */
    private boolean isConnectFail;
    /**
     * Set only after getSpeakerList succeeds; DownloadHandler then shows the finished state on the
     * ring.
     */
    private boolean isConnectSuccess;

    /**
     * SSID of the current attempt, captured in startConnectWiFi. The polling runnable rebuilds its
     * request key from it, and the success path treats an empty value as failure.
     */
    String mWifiName;

    String mPassword;

    private boolean isChangeWifi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ble_activity_connect_wifi);
        // Registered here and unregistered in onDestroy, so Bluetooth on and off events reach
        // mBleReceiver for the whole life of the activity.
        registerReceiver(mBleReceiver, makeFilter());
        // Location is checked first, because BLE scanning on Android depends on location being
        // enabled and permitted.
        setOpen();
        // Registers this activity as both callbacks of the BleManager singleton; onDestroy
        // disconnects it again.
        BleManager.getInstance().init(this, this);

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_CHANGE_WIFI)) {
            isChangeWifi = true;
            mFrom = "change";
        }

        // Checked after the change extra, so a true wifi_offline value overrides mFrom with "wifi"
        // while isChangeWifi stays set.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(EXTRA_WIFI_OFFLINE, false)) {
            mFrom = "wifi";
        }
        mBackIv = (ImageView) findView(R.id.iv_back);
        mTitleTv = (TextView) findView(R.id.tv_title);
        mTipTv = (TextView) findView(R.id.tv_tip);
        mContentView = (LinearLayout) findView(R.id.ll_content);

        findView(R.id.iv_back).setOnClickListener(this);

        // When StatusBarUtil handles the status bar, the title bar is padded down by the status
        // bar height so it does not sit under the bar.
        if(StatusBarUtil.handleStatus(activity)) {
            View titleLayout = findViewById(R.id.connect_title_layout);
            titleLayout.setPadding(titleLayout.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(), 0, 0);
        }

        // The device page is shown first so that mDeviceLayout and pic_light exist; the block
        // below may hide it again straight away.
        showDeviceLayout();

        mBltDevice = getIntent().getParcelableExtra(EXTRA_CHANGE_BLUE);
        // A device passed in by the caller skips the power-on and scan pages, and the mode set
        // here makes onResume start bonding with it.
        if (getIntent() != null && mBltDevice != null) {
            ConnectState.currentMode = ConnectMode.BLUETOOTH;
            showChooseLayout();
        }

        GuideUtils.getIfGuide(false);
        registerNetChangeReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the SSID and saved password whenever the form is visible on return, for
        // example from the Wi-Fi settings opened by the help link.
        if (isVisible(mChooseLayout)) {
            fillWifiInfo();
            checkPassword();
        }
        if (ConnectState.currentMode == ConnectMode.BLUETOOTH) {
            if (mBltDevice != null) {
                // createBond runs on a new thread on every resume in Bluetooth mode, keeping the
                // UI thread free; its messages go to mBlueHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BluetoothConnectManager.getInstance().createBond(mBltDevice, mBlueHandler);
                    }
                }).start();
            }
        }
    }

    /**
     * Requires the Wi-Fi form to be inflated, since it writes to mWifiEt, mHelpTv, mPasswordEt and
     * tv_wifi_error. Callers run it only while mChooseLayout is visible or right after inflating
     * it.
     */
    private void fillWifiInfo() {
        if (NetUtil.isWifiNetWork(getApplicationContext())) {
            mWifiEt.setVisibility(View.VISIBLE);
            mHelpTv.setVisibility(View.VISIBLE);
            String ssid = null;
            // WifiInfo.getSSID returns the name in double quotes. The quotes are stripped for
            // display, but the raw value goes to check5GSetState, whose is5GWifi strips them
            // itself.
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            if (wm != null) {
                WifiInfo info = wm.getConnectionInfo();
                if (info != null) {
                    ssid = info.getSSID();
                }

            }
            // Also runs when ssid is null; is5GWifi then returns null and only a toast is shown.
            check5GSetState(wm, ssid);

            if (!TextUtils.isEmpty(ssid)) {
                mWifiEt.setText(ssid.replaceAll("\"",""));
            }
            //检查之前是否有记录的密码
            String wifiStr = mWifiEt.getText().toString();
            if (!TextUtils.isEmpty(wifiStr)) {
                String password = AccountManager.getString(wifiStr);
                if (!TextUtils.isEmpty(password)) {
                    mPasswordEt.setText(password);
                }
            }
        } else {
            // Without Wi-Fi the SSID is cleared, and the check below then clears the password as
            // well, so no stale pair is submitted.
            tv_wifi_error.setVisibility(View.VISIBLE);
            tv_wifi_error.setText(R.string.please_connection_wifi);
            mWifiEt.setText("");
        }
        String wifiName = mWifiEt.getText().toString();
        if (TextUtils.isEmpty(wifiName)) {
            mPasswordEt.setText(null);
        }
    }

    /**
     * Maps the three-valued result of is5GWifi onto the form. Null only shows a toast and leaves
     * the connect button as it was. True shows the error and disables the button with a dimmed
     * color. False hides the error and enables the button again.
     */
    private void check5GSetState(WifiManager wifiManager, String ssidString) {
        Boolean is5gDevice = is5GWifi(ssidString, wifiManager);
        if (is5gDevice == null) {//出错
            ToastUtil.showToast("请确认当前网络是否为2.4G");
        } else if (is5gDevice) {
            tv_wifi_error.setVisibility(View.VISIBLE);
            tv_wifi_error.setText("暂不支持5GWiFi，请选择2.4G频段的WiFi");
            ((TextView)findViewById(R.id.tv_connect)).setTextColor(Color.parseColor("#50ffffff"));
            findViewById(R.id.tv_connect).setEnabled(false);
        } else {
            tv_wifi_error.setVisibility(View.INVISIBLE);
            ((TextView)findViewById(R.id.tv_connect)).setTextColor(Color.parseColor("#ffffff"));
            findViewById(R.id.tv_connect).setEnabled(true);
        }
    }

    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QUIT_CONNECT:
                    break;
                case RECONNECT:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears all three handlers, so no queued progress tick, status poll or delayed success
        // step runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandlerStatus.removeCallbacksAndMessages(null);
        mBlueHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mBleReceiver);
        unRegisterNetChangeReceiver();
        // Drops any BLE link and cancels the pending 60 s watchdog.
        BleManager.getInstance().disconnect();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 展示第一页面
     */
    private void showDeviceLayout() {
        hideKeyboard();
        // Any open BLE link is dropped whenever the flow returns to the first page, so the next
        // pick starts from a fresh connection.
        BleManager.getInstance().disconnect();
        // Views are looked up once; later calls only toggle visibility.
        if (mDeviceLayout == null) {
            mDeviceLayout = findView(R.id.rl_device);
            pic_light = (ImageView) findView(R.id.pic_light);
            findView(R.id.tv_start_connect).setOnClickListener(this);
            findView(R.id.tv_power_error).setOnClickListener(this);
        }
        // Hiding mConnectingLayout through hideLayout also stops its animation and clears
        // mHandler, which ends any running progress ticks.
        hideLayout(mSearchBleLayout);
        hideLayout(mChooseLayout);
        hideLayout(mConnectingLayout);

        mTitleTv.setText(R.string.ble_wifi_connect_device_one_title);
        mTitleTv.setContentDescription(getString(R.string.ble_wifi_connect_device_one_title_content_description));
        // In change mode a plain title replaces the styled two-line tip.
        if (!isChangeWifi) {
            mTipTv.setText(initTextStyle(getResources().getString(R.string.ble_wifi_connect_device_one_tips)));
            mTipTv.setContentDescription(getResources().getString(R.string.ble_wifi_connect_device_one_tips_content_description));
        } else {
            mTipTv.setText(R.string.wifi_device_wifi_title);
        }
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setClickable(true);

        mDeviceLayout.setVisibility(View.VISIBLE);

        startPromptAnimation();
    }

    private void startPromptAnimation() {
        // If pic_light already holds a frame animation, it is started in place. Otherwise the
        // animation drawable is loaded after 200 ms on mHandler and set on the view. Exceptions
        // are only printed, so a failed load leaves the image static.
        try {
            if (pic_light.getDrawable() != null && pic_light.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationPrompt = (AnimationDrawable)pic_light.getDrawable();
                if (animationPrompt != null && !animationPrompt.isRunning()) {
                    animationPrompt.start();
                }
            } else {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnimationDrawable animationPrompt = null;
                        // The theme-aware getDrawable overload exists from API 21; older versions
                        // use the single-argument form.
                        if (Build.VERSION.SDK_INT >= 21) {
                            animationPrompt =  (AnimationDrawable) getResources().getDrawable(R.drawable.pic_prompt_animation,null);
                        } else {
                            animationPrompt =  (AnimationDrawable) getResources().getDrawable(R.drawable.pic_prompt_animation);
                        }
                        pic_light.setImageDrawable(animationPrompt);
                        animationPrompt.start();
                    }
                },200);
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    private void stopPromptAnimation() {
        // The null check matters because this can run before the device page was ever shown.
        if (pic_light != null ) {
            Drawable drawable = pic_light.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                AnimationDrawable animationPrompt = (AnimationDrawable)drawable;
                if (animationPrompt.isRunning()) {
                    animationPrompt.stop();
                }
            }
        }
    }

    private SpannableStringBuilder initTextStyle(String text) {
        // Styles only the first line: size 20 dp, bold and black, from index 0 up to the first
        // newline. The text must contain a newline. For "Plug in\nWait", indexEnd is 7, so only
        // "Plug in" is styled.
        int indexEnd = text.indexOf("\n");
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(DensityUtil.dip2px(activity, 20));
        StyleSpan typefaceSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(spanSize, 0, indexEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(typefaceSpan, 0, indexEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(greenSpan, 0, indexEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }


    /**
     * 展示选择蓝牙页面
     */
    private void showChooseBleLayout() {
        // Inflated and added to mContentView only on the first call; later calls reuse it.
        if (mSearchBleLayout == null) {
            mSearchBleLayout = View.inflate(activity, R.layout.ble_activity_connect_wifi_choose_ble_device, null);
            mContentView.addView(mSearchBleLayout);

            ProgressBar mPb = (ProgressBar) findView(R.id.ble_progress);
            TextView mUpdateListTv = (TextView) findView(R.id.ble_update_list);
            mListView = (ListView) findView(R.id.ble_devices_list);
            mNoDeviceIv = (LinearLayout) findView(R.id.ble_no_discovery_image);
            TextView mNoDeviceTv = (TextView) findView(R.id.cannot_support);

            mUpdateListTv.setOnClickListener(this);
            mNoDeviceTv.setOnClickListener(this);

        }
        // Cleared so that this attempt's timer and progress overflow can open the failure screen
        // again.
        isConnectFail = false;

        hideLayout(mChooseLayout);
        hideLayout(mDeviceLayout);
        hideLayout(mConnectingLayout);
        // A fresh adapter on each visit discards the devices and row states of the previous scan.
        mDeviceAdapter = new BleDeviceAdapter(this);
        BleManager.getInstance().addDevices(this);

        // The scan is stopped and started again, so each visit begins a new scan.
        BleManager.getInstance().stopLeScan();
        BleManager.getInstance().startLeScan();
        mListView.setAdapter(mDeviceAdapter);
        // resetList shows the empty view and hides the list until onLeScan or onAddDevices reports
        // a valid device.
        resetList();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With Bluetooth off, the tap is ignored, and openBle may show the enable prompt.
                if (!checkAndInitBluetooth()) {
                    openBle();
                    return;
                }
                BluetoothDevice device = mDeviceAdapter.getDevice(position);

                if (device != null) {
                    // Both toast flags are cleared so that onConnectState reacts to the outcome of
                    // this new connection.
                    mHasToastSuccess = false;
                    mHasToastBleFailed = false;
                    BleManager.getInstance().connect(device);
                    if (mDeviceAdapter != null) {
                        // Clears every row's state, then re-adds the tapped device with arguments
                        // 0, 3. onConnectState re-adds it with 2, 4 once it connects.
                        mDeviceAdapter.resetDeviceState();
                        mDeviceAdapter.addDevice(device, 0, 0, 3);
                    }
                }
            }
        });

        mTitleTv.setText(R.string.ble_wifi_connect_device_one_title);
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setClickable(true);

        mSearchBleLayout.setVisibility(View.VISIBLE);

        // Cancels any pending prompt animation or progress tick left over from another page.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showNoDeviceView() {
        // Shows the empty-result view in place of the device list.
        mNoDeviceIv.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    /**
     * 显示选择wifi的界面
     */
    private void showChooseLayout() {
        if (mChooseLayout == null) {
            mChooseLayout = View.inflate(activity, R.layout.ble_activity_connect_wifi_choose_wifi, null);
            mContentView.addView(mChooseLayout);

            // Draws a shadow with 8 dp corners behind the Wi-Fi card; this is done once, together
            // with the inflation.
            new CrazyShadow.Builder()
                    .setContext(activity)
                    .setDirection(4096)
                    .setCorner(DensityUtil.dip2px(getApplicationContext(), 8))
                    .setBaseShadowColor(CompatUtils.getColor(activity, com.cmcm.xiaobao.phone.smarthome.R.color.card_shadow))
                    .setImpl("wrapper")
                    .setShadowRadius(10)
                    .action(findViewById(R.id.ll_ble_wifi));

            mWifiEt = (TextView) findView(R.id.et_wifi);
            mHelpTv = (TextView) findView(R.id.tv_help);
            tv_wifi_error = (TextView) findView(R.id.tv_wifi_error);
            mPasswordEt = (EditText) findView(R.id.et_pwd);
            mDisplayIv = (ImageView) findView(R.id.iv_display);
            mHelpTv.setOnClickListener(this);
            mHiddenCb = (CheckBox) findView(R.id.cb_ishidde);
            findView(R.id.cannot_wifi_support).setOnClickListener(this);
            findView(R.id.tv_connect).setOnClickListener(this);
            findView(R.id.iv_display).setOnClickListener(this);
        }
        hideLayout(mDeviceLayout);
        hideLayout(mConnectingLayout);
        hideLayout(mSearchBleLayout);
        // Needs the views found just above; it fills the SSID and any saved password before the
        // title changes.
        fillWifiInfo();
        mTitleTv.setText(R.string.wifi_choose);
        mTitleTv.setContentDescription(getString(R.string.wifi_choose_content_description));
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setClickable(true);
        mChooseLayout.setVisibility(View.VISIBLE);

        // Stops the progress ticks and the connecting animation in case the form is reached from
        // the connecting page.
        mHandler.removeCallbacksAndMessages(null);
        stopConnectingAnimation();
        // Runs after fillWifiInfo and looks the password up through getWifiInfo with a trimmed
        // SSID. When both sources hold a value, this one wins because it runs last.
        checkPassword();
    }

    private void checkPassword() {
        // Does nothing for an empty SSID or when no password is saved, so a password the user
        // typed is kept.
        if (mWifiEt.getText().toString().isEmpty()) {
            return;
        }
        String password = AccountManager.getWifiInfo(mWifiEt.getText().toString().trim());
        if (TextUtils.isEmpty(password)) {
            return;
        }
        mPasswordEt.setText(password);
    }

    /**
     * 展示连接页面
     */
    private void showConnectingLayout() {
        // Closes the keyboard before the page change.
        hideKeyboard();
        if (mConnectingLayout == null) {
            mConnectingLayout = View.inflate(activity, R.layout.ble_activity_connect_wifi_connecting, null);
            mContentView.addView(mConnectingLayout);

            mProgressBar = (CustomProgressBar) findView(R.id.pb_connect);
            iv_pic_light = (ImageView) findView(R.id.iv_pic_light);
            mConnectingWaveIv = (LottieAnimationView) findView(R.id.iv_wifi_connecting_wave);
            mConnectingWaveIv.setImageAssetsFolder("wifi_connecting/");
        }
        hideLayout(mDeviceLayout);
        hideLayout(mChooseLayout);

        mTitleTv.setText(R.string.wifi_connecting);
        mTitleTv.setContentDescription(getString(R.string.wifi_connecting_content_description));

        // Each attempt starts the ring at 0 in the downloading state. The first tick comes after 1
        // s and sets it to 6.
        mProgress = 0;
        mProgressBar.setProgress(mProgress);
        mStateType = STATE_DOWNLOADING;
        mProgressBar.setState(mStateType);
        mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);

        mConnectingLayout.setVisibility(View.VISIBLE);
        mBackIv.setVisibility(View.VISIBLE);
        mBackIv.setClickable(true);

        // The 60 s watchdog starts together with the ring, so both reach their limits at about the
        // same time. Whichever comes first opens the failure screen, and failTag blocks the
        // second.
        startConnectingAnimation();
        startTask();
    }

    private void startTask() {
        // Cancels the previous watchdog so that repeated attempts never leave two timers running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's own thread, so the UI work is posted to the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fires only if the activity is alive, the poll has not reported online,
                        // and the connecting page is still shown. If the user has gone back to the
                        // form, nothing happens.
                        if (!isFinishing() && !isConnectFail && isVisible(mConnectingLayout)) {
                            showWiFiConnectFailDialog();
                        }
                    }
                });
            }
        };
        timer.schedule(task, 60 * 1000);
    }

    private void startConnectingAnimation() {
        // Does nothing before the connecting page is inflated, because both views are null until
        // then.
        if (mConnectingWaveIv != null && iv_pic_light != null) {
            iv_pic_light.setImageResource(R.drawable.pic_prompt_animation_connecting);
            AnimationDrawable animationConnecting = (AnimationDrawable)iv_pic_light.getDrawable();
            animationConnecting.start();
            mConnectingWaveIv.playAnimation();
        }
    }

    private void hideLayout(View layout) {
        // Ignores layouts that were never inflated. Hiding the connecting page also stops its
        // animation and cancels everything queued on mHandler.
        if (layout != null) {
            layout.setVisibility(View.GONE);
            if (layout == mConnectingLayout) {
                stopConnectingAnimation();
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    private void stopConnectingAnimation() {
        // Returns without action before the connecting page exists. After that, iv_pic_light holds
        // the frame animation set by startConnectingAnimation, which the cast relies on.
        if (mConnectingWaveIv != null && iv_pic_light != null) {
            AnimationDrawable animationConnecting = (AnimationDrawable)iv_pic_light.getDrawable();
            animationConnecting.stop();
            mConnectingWaveIv.cancelAnimation();
        }
    }

    /**
     * 如果指定布局可见
     */
    private boolean isVisible(View layout) {
        // False for a layout that has not been inflated yet, so page checks work before every page
        // exists.
        return layout != null && layout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_connect://开始连接
                // With Bluetooth on, the prompt animation stops and the scan list opens. Otherwise
                // isBleClose records that the prompt is owed, and the enable dialog appears unless
                // another dialog is flagged visible.
                if (checkAndInitBluetooth()) {// 蓝牙已打开，进入到蓝牙搜索界面
                    stopPromptAnimation();
                    showChooseBleLayout();
                } else {
                    isBleClose = true;
                    if (!isDialogVisvble) {
                        setBleOpenDialog();
                    }
                }
                break;
            case R.id.iv_back://返回
                // Back steps one page towards the start. Leaving the connecting page needs
                // confirmation, and only the device page ends the activity.
                if (isVisible(mConnectingLayout)) {
                    showExitConnectDialog();
                } else if (isVisible(mChooseLayout)) {
                    showDeviceLayout();
                } else if (isVisible(mSearchBleLayout)) {
                    showDeviceLayout();
                } else if (isVisible(mDeviceLayout)) {
                    stopPromptAnimation();
                    finish();
                }

                break;
            case R.id.tv_help://帮助
                DeviceUtils.jumpToWifiSettings(this);
                break;
            case R.id.iv_display://设置文本显示模式
                String textContent;
                // The view tag works as a flag: non-null means the password is currently shown in
                // clear text.
                if (v.getTag() != null) { //隐藏密码
                    v.setTag(null);
                    mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mDisplayIv.setImageResource(R.drawable.ic_sign_display);

                } else { //显示密码
                    v.setTag(new Object());
                    mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mDisplayIv.setImageResource(R.drawable.ic_sign_hide);
                }
                // After the input type changes, the cursor is placed at the end of any text
                // already entered.
                textContent = getEditStr(mPasswordEt);

                if (!TextUtils.isEmpty(textContent)) {
                    mPasswordEt.setSelection(textContent.length());
                }

                break;
            case R.id.tv_connect:
                // Wi-Fi is checked before Bluetooth. An empty password then goes through a
                // confirmation dialog before sendBleData.
                if (!NetUtil.isWifiNetWork(getApplicationContext())) {
                    showToast("请先连接手机WiFi");
                } else if (checkAndInitBluetooth()) {
                    if (TextUtils.isEmpty(getEditStr(mPasswordEt))) {
                        setNoWifiPassword();
                    } else {
                        sendBleData();
                    }
                } else {
                    openBle();
                }
                break;
            case R.id.cannot_support://手机不支持蓝牙连接
                mBleNoneMiniDialog = new BleNoneMiniDialog(activity, this);
                mBleNoneMiniDialog.show();
                break;
            case R.id.tv_power_error://接通电源出现异常
                mPowerErrorDialog = new PowerErrorDialog(activity, this);
                mPowerErrorDialog.setButtonIcon(R.drawable.ble_button_connect);
                mPowerErrorDialog.show();
                break;
            case R.id.ble_update_list://更新列表
                // A tap within 500 ms of the previous one is ignored, so the list is not cleared
                // and rescanned twice.
                if (!isFastClick()) {
                    resetList();
                    BleManager.getInstance().startLeScan();
                }
                break;
            case R.id.cannot_wifi_support:
                mCannotSupportDialog = new CannotSupportDialog(activity);
                mCannotSupportDialog.show();
                break;
            default:
                break;

        }
    }

    public static boolean isFastClick() {
        // Returns true when less than 500 ms have passed since the previous call, and records
        // every call's time, even a rejected one. With calls at 1000, 1300 and 1900 ms, the second
        // returns true (300 ms) and the third false (600 ms).
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastTime) < 500) {
            flag = true;
        }
        lastTime = curClickTime;
        return flag;
    }

    /**
     * Replaced on each visit to the scan page and null before the first one; onLeScan,
     * onAddDevices and the item click check for that.
     */
    private BleDeviceAdapter mDeviceAdapter;

    private void resetList() {
        // Shows the empty view, then empties the adapter's list if one exists.
        showNoDeviceView();
        if (mDeviceAdapter != null) {
            mDeviceAdapter.resetList();
        }
    }

    /**
     * 未连接Wifi 密码为空提示  Dialog
     */
    private void setNoWifiPassword() {
        // Marks a dialog as visible so that a Bluetooth-off event does not put the enable prompt
        // on top of it; both buttons clear the flag again. The cancel listener returns to the form
        // through openBle, and the confirm listener sends the credentials with an empty password.
        isDialogVisvble = true;
        DialogUtil.createConnectPicDialog(
                BleWifiConnectActivity.this, R.string.tips_wifi_title, R.string.tips_wifi_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openBle();
                        isDialogVisvble = false;
                    }
                }, R.string.tips_wifi_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendBleData();
                        isDialogVisvble = false;
                    }
                }, R.drawable.tips_wifi_no_password, R.string.tips_wifi_msg).show();
    }

    private boolean checkAndInitBluetooth() {
        // Only reads the adapter state: false when the device has no Bluetooth adapter or it is
        // switched off.
        boolean isOpen = false;
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBtAdapter != null && mBtAdapter.isEnabled()) {
            isOpen = true;
        }
        return isOpen;
    }

    /**
     * 选择蓝牙模式下发送数据
     */
    private void sendBleData() {
        // A new attempt re-arms the failure screen by resetting failTag.
        failTag = 0;
        if (!NetUtil.isWifiNetWork(getApplicationContext())) {
            showToast("请先连接手机WiFi");
        } else if (!isWiFiWeak()) {//wifi不弱时下发数据
            startConnectWiFi();
            // The hidden-network choice is reported separately, only when the box is checked.
            if (mHiddenCb.isChecked()) {
                ConnectHideReport.report("1");
            }
        } else {
            showWiFiWeakDialog();
        }
    }

    /**
     * Failed authorization requests in the current run; it is reset on success and after giving
     * up.
     */
    private int mRetryCount;

    /**
     * 第一步：获取OrionCode
     */
    private void getOrionCode(final String mWifiName, final String mPassword, final int authType, final boolean isHidden) {
        // Authorizes through OrionClient and stores the returned code. It then sends over BLE the
        // SSID, the password, a token made of the code, "&" and the Wi-Fi key, and the hidden flag
        // as "1" or "0". Failures 1 and 2 retry after 100 ms and failure 3 shows a toast, so at
        // most three requests are made.
        OrionClient.getInstance().authorize(new AuthorizeCallBack() {
            @Override
            public void onResponse() {
                LogUtil.s(TAG, "getOrionCode success");
                AccountManager.setOrionCode(Constant.authorizeCode);
                // 获取OrionCode成功后，发送蓝牙数据
                BleManager.getInstance().sendBleData(mWifiName,mPassword, AccountManager.getOrionCode() + "&" + WifiUtils.getWifiKey(), isHidden ? "1" : "0");

                // The status poll starts only after the credentials are handed to BleManager. A
                // successful status report and onDestroy both remove it.
                mRetryCount = 0;
                mHandlerStatus.post(runnable);
            }

            @Override
            public void onFailed(int i, String msg) {
                LogUtil.s(TAG, "getOrionCode fail code: " + i + ", msg: " + msg);
                if (++mRetryCount < MAX_RETRY_COUNT) {
                    LogUtil.d(TAG, "getOrionCode retry");
                    SystemClock.sleep(100);
                    getOrionCode(mWifiName, mPassword, authType, isHidden);
                } else {
                    mRetryCount = 0;
                    Toast.makeText(BleWifiConnectActivity.this, "联网失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 阶段2: 通过orioncode get wifi status
     */
    private int MAX_RETRY_COUNT = 3;
    /**
     * Guard flags of onConnectState. After a connect is handled, or retries run out, further
     * reports are ignored until a list tap clears the flags.
     */
    private boolean mHasToastBleFailed = false;
    private boolean mHasToastSuccess = false;


    /**
     * Main-thread handler used only for the status poll, so it can be cleared without touching the
     * progress ticks.
     */
    private Handler mHandlerStatus = new Handler();
    /**
     * Reschedules itself before querying, so the poll keeps running every 2 s whatever the answer,
     * until a status of 1 or onDestroy removes it. The request key is rebuilt each time from
     * mWifiName, the stored authorization code and the Wi-Fi key.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mHandlerStatus.postDelayed(this, 2000);
            getWifiStatus(RequestKeyUtils.generateRequestKey(mWifiName, AccountManager.getOrionCode(), WifiUtils.getWifiKey()));
        }
    };

    public void getWifiStatus(final String requestKey) {
        LogUtil.s(TAG, "getWifiStatus: requestKey :" + requestKey);
        // The cloud's connected-status intent, as the Wi-Fi setup polls it: status 1 is online.
        OrionClient.getInstance().requestConnectedStatus(requestKey,
                        new JsonXYCallback<com.sdk.orion.bean.ConnectedStatus>() {
                            @Override
                            public void onSucceed(com.sdk.orion.bean.ConnectedStatus response) {
                                // Any answer other than status 1, including a null response, is
                                // ignored, and the next poll tries again.
                                if (response == null || response.getWifiStatus() != 1) {
                                    return;
                                }
                                Log.i(TAG, "onSuccess: get wifi status :" + response.getWifiStatus());
                                LogUtil.s(TAG, "onSuccess: get wifi status :" + response.getWifiStatus());
                                if (!isFinishing()) {
                                    Toast.makeText(BleWifiConnectActivity.this, "联网成功", Toast.LENGTH_LONG).show();
                                }

                                // Set before the success steps run, so the watchdog and the
                                // progress overflow cannot open the failure screen while they do.
                                isConnectFail = true;
                                // 如果成功 快速到MAX_PROGRESS
                                mProgress = MAX_PROGRESS;
                                mProgressBar.setProgress(mProgress);

                                // The UI side of success lives in mConnectCallback, which posts
                                // its work to the main thread itself.
                                mConnectCallback.onConnectedSucceed();
                                // Stops the poll; otherwise each later status of 1 would run the
                                // success path again every 2 s.
                                mHandlerStatus.removeCallbacks(runnable);
                            }

                            @Override
                            public void onFailed(int errorCode, String e) {
                                // Errors are only logged, and polling goes on.
                                Log.i(TAG, "onFailed: get wifi status errorCode:" + errorCode + ", e:" + e);
                                LogUtil.s(TAG, "onFailed: get wifi status errorCode:" + errorCode + ", e:" + e);
                                return;
                            }

                        });
    }

    /**
     * wifi smart config 开始连接wifi
     */
    private void startConnectWiFi() {
        // Validates the form, records the start time and sends reports, then requests the
        // authorization code and switches to the connecting page. An empty password is rejected
        // only if NetUtil says the current network needs one; otherwise it is sent as an empty
        // string.
        LogUtil.d(TAG, "开始联网");
        ClickReporter.report("3");
        mWifiName = mWifiEt.getText().toString();
        if (TextUtils.isEmpty(mWifiName)) {
            showToast("WiFi不能为空");
            return;
        } else {
            mPassword = getEditStr(mPasswordEt);
            boolean isHidden = mHiddenCb.isChecked();
            if (TextUtils.isEmpty(mPassword) && NetUtil.checkIsCurrentWifiHasPassword(SpeakerApp.getAppContext())) {
                showToast("您的wifi需要密码才能连接，请输入密码");
                return;
            }
            if (TextUtils.isEmpty(mPassword)) {
                mPassword = "";
            }

            /*
             * 阶段1：ble send data && get orion code
             */
            try {
                // Read by the success path to report the elapsed seconds.
                mStartConnectTime = SystemClock.elapsedRealtime();
                ConnectReporter.report("0","");
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                wm.getConnectionInfo().getIpAddress();
                AccountManager.getAccessToken();
                WifiConfiguration config = WifiUtils.getCurrentWifiConfiguration(wm);

                int authType = WifiUtils.getAuthType(config);
                // An open network with a typed password is passed on as auth type 1 instead of 0.
                if (authType == 0 && !TextUtils.isEmpty(mPassword)) {
                    authType = 1;
                }

                WifiConnectReport.reportSmartConfig(mWifiName, mPassword, isHidden);
                getOrionCode(mWifiName, mPassword, authType, isHidden);
                // If anything above throws, the error is only logged and the form stays on screen.
                showConnectingLayout();
            } catch (Exception e) {
                LogUtil.e(TAG, LogUtil.getStackTraceString(e));
            }
        }
    }

    /**
     * 通过蓝牙发送wifi信息
     */
    private void sendDataByBlue(String ssid, String password, int keyMgmt, String ip, int port, String uniToken,
            boolean hidden) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", ssid);
            json.put("pwd", password);
            json.put("token", uniToken);
            json.put("ip", ip);
            json.put("port", port);
            json.put("hidden", hidden);
            json.put("keyMgmt", keyMgmt);
            json.put("msg", "");
            BluetoothConnectManager.getInstance().sendMessage(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startSmartConfig(String ssid, String password, int keyMgmt, int ip, boolean hidden, String uniToken) {
        mWifiName = ssid;
        mPassword = password;
        boolean isRandom = false;
        String ipAddress = Formatter.formatIpAddress(ip);
        WifiConfig config = new WifiConfig.Build()
                .setSsid(ssid)
                .setPassword(password)
                .setIp(ip)
                .setIpAddress(ipAddress)
                .setKeyMgmt(keyMgmt)
                .setHidden(hidden)
                .setToken(Base64.encodeToString(uniToken.getBytes(), Base64.DEFAULT))
                .build();
        if (ConnectState.currentMode == ConnectMode.BLUETOOTH) {// 蓝牙模式下通过蓝牙发送数据
            config = WifiConfig.decoratePort(config);
            sendDataByBlue(ssid, password, keyMgmt, config.getIpAddress(), config.getPort(), uniToken, hidden);
            isRandom = true;
        }
        SmartConfigManager.getInstance().prepare(getApplicationContext());
        SmartConfigManager.getInstance().startSmartConfig(config, mConnectCallback, isRandom, 1);
    }

    long mStartConnectTime;
    /**
     * Receives the final result. Either method may be called off the main thread, so each posts
     * its work with runOnUiThread and drops it when this activity is not on top.
     */
    private ConnectCallback mConnectCallback = new ConnectCallback() {
        @Override
        public void onConnectedSucceed() {
            // Wi-Fi连接成功
            LogUtil.s(TAG, "有响应");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isActivityOnTop(BleWifiConnectActivity.class, BleWifiConnectActivity.this)) { // 检测当前Activity是否在前台
                        LogUtil.s(TAG, "当前Activity不在前台");
                        return;
                    }
                    // An empty SSID at this point is treated as a failure rather than a success.
                    if (TextUtils.isEmpty(mWifiName)) {
                        LogUtil.s(TAG, "WiFi连接失败:onConnectedSucceed-isEmpty");
                        if (!isFinishing()) {
                            showToast("WiFi连接失败");
                        }
                        showWiFiConnectFailDialog();
                        WifiConnectReport.reportConnecResultMsg("失败", "WiFi连接失败:onConnectedSucceed-isEmpty");
                        ConnectReporter.report("3", "");
                        return;
                    }
                    // The success steps wait 1 s on mHandler, so leaving the connecting page
                    // within that second, which clears mHandler, cancels them.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 获取接入耗时
                            long countTime = (SystemClock.elapsedRealtime() - mStartConnectTime)/1000;
                            ConnectReporter.report("1", String.valueOf(countTime));
                            NetworkingReport.report("1", String.valueOf(countTime));
                            if (!isFinishing()) {
                                showToast("WiFi连接成功");
                            }
                            WifiConnectReport.reportConnecResultMsg("成功", "cosTime: " + countTime);
                            Log.i(TAG, "WiFi连接成功:onConnectedSucceed-hasWifiName");
                            LogUtil.s(TAG, "WiFi连接成功:onConnectedSucceed-hasWifiName");

                            // The pair is saved through AccountManager, and the cached speaker
                            // info is cleared before getSpeakerList fetches a fresh list.
                            AccountManager.saveWifiInfo(mWifiName, mPassword);
                            // 清空speaker列表
                            AccountManager.removeSpeakerInfo();
                            getSpeakerList();
                            SimpleSharedPref.getService().homeFrom().put(true);
                        }
                    }, 1000);
                    // Resets the failure count, so the next failure in this activity counts from
                    // one again.
                    mWifiFailCount = 0;
                }
            });
        }

        @Override
        public void onConnectedFailed(final int errorCode) {
            // Wi-Fi连接失败
            LogUtil.s(TAG,
                    String.format(Locale.getDefault(), "errorCode = %d, msg = %s", errorCode, "Wi-Fi连接失败"));

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isActivityOnTop(BleWifiConnectActivity.class, BleWifiConnectActivity.this)) { // 检测当前Activity是否在前台
                        LogUtil.s(TAG, "当前Activity不在前台");
                        return;
                    }
                    // Three known codes each send their own report values and show their own
                    // toast; any other code goes straight to the failure screen.
                    if (errorCode == 1500) {
                        ConnectReporter.report("2", "");
                        NetworkingReport.report("3", "");
                        showToast("连接超时");
                        WifiConnectReport.reportConnecResultMsg("失败", "连接超时");
                    } else if (errorCode == 1580) {
                        ConnectReporter.report("3", "");
                        NetworkingReport.report("2", "");
                        showToast("上传用户信息失败");
                        WifiConnectReport.reportConnecResultMsg("失败", "上传用户信息失败");
                    } else if (errorCode == 1581) {
                        ConnectReporter.report("3", "");
                        NetworkingReport.report("2", "");
                        showToast("获取连接状态失败");
                        WifiConnectReport.reportConnecResultMsg("失败", "获取连接状态失败");
                    }
                    LogUtil.s(TAG, "超时");
                    showWiFiConnectFailDialog();
                }
            });
        }
    };

    @Override
    public void onDevicePicked(BluetoothDevice device) {
    }

    @Override
    public void onDevicePickCancelled() {
    }

    @Override
    public void onDevicePickError() {
    }

    private int mConnectRetryCount;

    @Override
    public void onConnectState(BluetoothDevice device, boolean connected) {
        // Handles BLE link changes only while the scan page is showing. The first connected report
        // stops scanning, marks the row and opens the Wi-Fi form. Failures reconnect after 100 ms;
        // the third in a row gives up, shows a toast, clears the row states and scans again.
        if (isFinishing()) {
            return;
        }

        // Reports that arrive after the form is shown, such as a later disconnect, are ignored
        // here.
        if (!isVisible(mSearchBleLayout)) {// 当前不在蓝牙连接界面，直接返回
            return;
        }

        // mHasToastSuccess lets only the first connected report through for each list tap.
        if (connected && !mHasToastSuccess) {
            mConnectRetryCount = 0;
            BleManager.getInstance().stopLeScan();
            mHasToastSuccess = true;
            Toast.makeText(BleWifiConnectActivity.this, "蓝牙连接成功", Toast.LENGTH_SHORT).show();
            mDeviceAdapter.addDevice(device, 0, 2, 4);
            showChooseLayout();
        } else if (!mHasToastBleFailed && isVisible(mSearchBleLayout)) {
            /**
             * 连接失败 ，重试机制
             */
            final int CONNECT_MAX_RETRY_COUNT = 3;
            // Failures 1 and 2 disconnect and reconnect if Bluetooth is still on; failure 3
            // reaches the else branch.
            mConnectRetryCount++;
            if (mConnectRetryCount < CONNECT_MAX_RETRY_COUNT) {
                SystemClock.sleep(100);
                Log.v("test_ble_connect", "mConnectRetryCount:" + mConnectRetryCount);
                BleManager.getInstance().disconnect();
                if (checkAndInitBluetooth()) {
                    BleManager.getInstance().connect(device);
                }

            } else {
                BleManager.getInstance().stopLeScan();
                // Blocks any further failure handling until a new list tap resets the flag.
                mHasToastBleFailed = true;
                mConnectRetryCount = 0;
                Toast.makeText(BleWifiConnectActivity.this, "蓝牙连接失败", Toast.LENGTH_SHORT).show();
                if (mDeviceAdapter != null) {
                    mDeviceAdapter.resetDeviceState();
                }
                BleManager.getInstance().startLeScan();
            }
        }
    }

    @Override
    public void onAddDevices(BluetoothDevice device) {
        printDevice("onAddDevices", device);
        // Lists only devices that pass checkValidDevice, and hides the empty view once the adapter
        // holds at least one device.
        if (checkValidDevice(device)) {
            mListView.setVisibility(View.VISIBLE);
            if (mDeviceAdapter != null) {
                mDeviceAdapter.addDevice(device, 0, 2, 1);
                if (mDeviceAdapter.getDeviceList().size() != 0) {
                    mNoDeviceIv.setVisibility(View.GONE);
                }
            }
        }
    }

    private boolean checkValidDevice(BluetoothDevice device) {
        // Rejects null devices and unnamed ones, and also any name that DeviceUtils.isNameNano
        // does not accept.
        return device != null && !TextUtils.isEmpty(device.getName()) && DeviceUtils.isNameNano(device.getName());
    }

    private void printDevice(String tag, BluetoothDevice device) {
        Log.v(TAG, tag + " printDevice device name:" + device.getName() + ", address:" + device.getAddress() + ", uuid:" + device.getUuids() + ", bondState:" + device.getBondState());
    }

    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
        // Filters the same way as onAddDevices and skips addresses in mDevicesToExclude. The
        // visibility changes run on the calling thread; the device is added with its RSSI on the
        // main thread.
        printDevice("onLeScan", device);
        if (!checkValidDevice(device)) {
            return;
        }

        if (mDevicesToExclude.size() != 0 &&
                mDevicesToExclude.contains(device.getAddress())) {
            return;
        }

        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
        if (mNoDeviceIv != null) {
            mNoDeviceIv.setVisibility(View.GONE);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDeviceAdapter != null) {
                    mDeviceAdapter.addDevice(device, rssi, 0, 1);
                    if (mDeviceAdapter.getDeviceList().size() != 0 && mNoDeviceIv != null) {
                        mNoDeviceIv.setVisibility(View.GONE);
                    }

                }
            }
        });
    }


    /**
     * Values returned by getSecurity.
     */
    static final int SECURITY_NONE = 0;
    static final int SECURITY_WEP = 1;
    static final int SECURITY_PSK = 2;
    static final int SECURITY_EAP = 3;

    /**
     * 判断wifi配置的加密类型
     */
    static int getSecurity(WifiConfiguration config) {
        // Checks in a fixed order: WPA-PSK first, then WPA-EAP or 802.1X, and only then WEP,
        // recognized by a non-null first WEP key. A config with none of these is SECURITY_NONE.
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
    }

    private class OnNetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes the form on every connectivity change while it is visible, so a network
            // switch updates the SSID, the password and the 5 GHz check.
            if (isVisible(mChooseLayout)) {//更新wifi名字和密码显示
                fillWifiInfo();
            }
        }
    }

    private OnNetworkChangeReceiver mReceiver;

    private void registerNetChangeReceiver() {
        // The null check keeps the receiver from being registered twice.
        if (mReceiver == null) {
            mReceiver = new OnNetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mReceiver, intentFilter);
        }
    }

    private void unRegisterNetChangeReceiver() {
        if (mReceiver != null) {
            // Exceptions from unregistering are only printed.
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 退出连接提示 dialog
     */
    CommonPicTipsDialog commonDialog;

    /**
     * Flags a dialog as visible, then asks for confirmation. The listener paired with
     * exit_connect_cancel finishes the activity; the one paired with exit_connect_confirm
     * dismisses the dialog and stays on the connecting page. The dialog is kept in commonDialog so
     * showWiFiConnectFailDialog can close it.
     */
    private void showExitConnectDialog() {
        isDialogVisvble = true;
        commonDialog = DialogUtil.createConnectPicDialog(BleWifiConnectActivity.this, R.string.exit_connect_title, R.string.exit_connect_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                },
                R.string.exit_connect_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openBle();
                        isDialogVisvble = false;
                    }
                }, R.drawable.tips_exit_connect, R.string.exit_connect_msg);

        commonDialog.show();
    }

    /**
     * 返回处理：没有音箱时提示退出登录
     */
    private void handleBack() {
        if (AccountManager.getSpeakerList() != null && AccountManager.getSpeakerList().size() != 0) {
            finish();
        } else {
            CommonDialog alertDialog = DialogUtil.createAlertDialog(activity, null,
                    getString(R.string.wifi_back_tips), getString(R.string.wifi_logout),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            logout();
                        }
                    }, getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
            alertDialog.show();
        }
    }

    /**
     * 退出登录，无论请求结果都跳转登录
     */
    private void logout() {
        LogUtil.d(TAG, "退出登录");
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                jumpToLogin();
            }

            @Override
            public void onError(int err, String msg) {
                jumpToLogin();
            }
        }, com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions.ACCOUNT_LOGOUT,
                new com.aldazo.evtaria.speakerclient.m.data.net.Slots.MobileDeviceId(AccountManager.getMobileId(),
                        DeviceUtils.getDeviceId()));
    }

    private void jumpToLogin() {
        showToast("退出登录成功");
        AccountManager.logout();
        Intent intent = HomeActivity.getStartIntent(activity);
        intent.putExtra("logout", true);
        startActivity(intent);
        finish();
    }


    /**
     * 连接失败页面
     */
    final void showWiFiConnectFailDialog() {
        // Only the first call after sendBleData gets past the failTag check; later calls from the
        // timer, the progress handler or the callback do nothing.
        if (failTag == 0) {
            failTag += START_TAG;
            final int WIFI_FAIL_MAX_COUNT = 2;
            mWifiFailCount++;
            // An open exit confirmation is dismissed before the failure screen starts.
            dismissCommonDialog();
            Intent intent = new Intent(BleWifiConnectActivity.this, WifiConnectFailActivity.class);
            intent.putExtra(WIFI_FAIL_COUNT, mWifiFailCount);
            intent.putExtra("IS_DEVICE", "XY_YAMI_L");
            intent.putExtra("from", mFrom);
            startActivityForResult(intent, 1);
            // With mFrom "wifi", the first failure sets CONNECT_MODE to "0", and the second sets
            // it to "1" and resets the count. With mFrom null, the mode stays "0" and the count
            // keeps growing.
            if (mWifiFailCount >= WIFI_FAIL_MAX_COUNT && mFrom != null) {
                NetworkingReport.CONNECT_MODE = "1";
                mWifiFailCount = 0;
            } else {
                NetworkingReport.CONNECT_MODE = "0";
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. RECONNECT goes back to the first page and
        // also clears the scan list.
        if (resultCode == QUIT_CONNECT) {
            mWifiFailCount = 0;
            ClickReporter.report("4");
            finish();
        }
        if (resultCode == RECONNECT) {
            ClickReporter.report("5");
            showDeviceLayout();
            if (mDeviceAdapter != null) {
                mDeviceAdapter.resetList();
            }
        }

    }

    private void loadBeginnerInit() {
        // Routes after a successful setup according to the two flags. If neither was shown, it
        // loads the interest list and goes to the VIP guide on success or home on failure.
        // Interest shown alone goes to the VIP guide; VIP shown alone goes to the interest guide.
        // Both shown, or a failed request, go home; each route finishes this activity.
        BeginnerInitApi.getInstance().loadBeginnerInit(new BeginnerInitApi.BeginnerInitListener() {
            @Override
            public void onSuccess(boolean vipShow, boolean intrestShow) {
                Log.v("test_wifi_connect2", "vipShowed:" + vipShow + ", interestShowed:" + intrestShow);
                if (!vipShow) {
                    if (!intrestShow) {// 获取兴趣列表
                        BeginnerInfoListApi.getInstance().loadBeginnerList(new BeginnerInfoListApi.BeginnerListCallback() {
                            @Override
                            public void onSucceed() {// 获取兴趣列表成功，跳转vip页
                                startActivity(GuideVipActivity.getGuideIntent(BleWifiConnectActivity.this));
                                activity.finish();
                            }

                            @Override
                            public void onFailed(int retCode, String msg) {// 获取兴趣列表失败，跳转主页
                                toHomeActivity();
                            }
                        });
                    } else {// 跳转vip页
                        startActivity(GuideVipActivity.getGuideIntent(BleWifiConnectActivity.this));
                        activity.finish();
                    }
                } else {
                    if (!intrestShow) {
                        //跳转兴趣页
                        toNewGuideActivity();
                    } else {// 跳转主页
                        toHomeActivity();
                    }
                }
            }

            @Override
            public void onFailed(int retCode, String msg) {//接口失败，跳转主页
                Log.v("test_wifi_connect", "onFailed code : " + retCode + ", msg" + msg);
                toHomeActivity();
            }
        });
    }

    private void toHomeActivity() {
        Log.v("test_wifi", "toHomeActivity ");
        // Adds the from_connect_wifi extra to the home intent, then finishes this activity.
        Intent intent = HomeActivity.getStartIntent(activity);
        intent.putExtra("from_connect_wifi",true);

        startActivity(intent);
        activity.finish();
    }

    private void toNewGuideActivity() {
        Log.v("test_wifi", "toNewGuideActivity ");
        startActivity(NewGuideActivity.getGuideIntent(this));
        activity.finish();
    }

    /**
     * 获取用户speakerlist
     */
    final void getSpeakerList() {
        // Fetches the speaker list. Success stores it and sets isConnectSuccess, failure only
        // reports, and both continue to loadBeginnerInit. An exception while storing is printed
        // and does not stop the flow.
        OrionClient.getInstance().getDeviceList(new XYDeviceListCallBack() {
            @Override
            public void onResponse(List<SpeakerInfo> data) {
                WifiConnectReport.reportSpeakerList("", "成功", "");

                try {
                    AccountManager.setSpeakerList(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.v("test_wifi", "getSpeakerList onSucceed ");
                isConnectSuccess = true;
                loadBeginnerInit();
            }

            @Override
            public void onFailed(int code, String message) {
                Log.v("test_wifi", "getSpeakerList onFailed i: " + code + ", msg: " + message);
                WifiConnectReport.reportSpeakerList("", "失败", message);
                loadBeginnerInit();
            }

            @Override
            public void onRequest(RequestBean request) {
                super.onRequest(request);
                // Reports the request URL before the answer arrives.
                WifiConnectReport.reportSpeakerList(request.getUrl(), "", "");
                Log.v(TAG, "url:" + request.getUrl());
            }

        });
    }

    /**
     * Advances the ring once a second, holding the activity through a WeakReference so a tick
     * after it is collected does nothing. Below 124 the ring rises (0 jumps to 6, otherwise +2)
     * and the next tick is queued. At exactly 124 it adds 2, queues one more tick and shows the
     * finished state if the list has loaded. Above 124 it opens the failure screen unless the poll
     * reported online, and queues nothing more.
     */
    static class DownloadHandler extends Handler {

        private WeakReference<Context> reference;

        DownloadHandler(Context context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            BleWifiConnectActivity downloadActivity = (BleWifiConnectActivity) reference.get();
            if (downloadActivity != null) {
                switch (msg.what) {
                    case MSG_PROGRESS:

                        // Only this branch breaks early; the other two fall through to disable the
                        // back icon.
                        if (downloadActivity.mProgress < MAX_PROGRESS) {// 进度 < 124
                            if (downloadActivity.mProgress < 6) {
                                downloadActivity.mProgress = 6;
                            } else {
                                downloadActivity.mProgress += 2;
                            }

                            downloadActivity.mProgressBar.setProgress(downloadActivity.mProgress);
                            downloadActivity.mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                            break;
                        } else if (downloadActivity.mProgress > MAX_PROGRESS) {// 进度超过 124
                            if (!downloadActivity.isConnectFail) { //如果连接失败 直接弹窗

                                downloadActivity.stopConnectingAnimation();
                                downloadActivity.showWiFiConnectFailDialog();
                            }
                        } else {//124
                            // Going to 126 sends the next tick into the overflow branch, which
                            // ends the ticks.
                            downloadActivity.mProgress += 2;
                            downloadActivity.mProgressBar.setProgress(downloadActivity.mProgress);
                            downloadActivity.mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);

                            if (downloadActivity.isConnectSuccess) { //如果连接成功 进度直接到满圆。
                                downloadActivity.mStateType = STATE_DOWNLOAD_FINISH;
                                downloadActivity.mProgressBar.setState(downloadActivity.mStateType);
                            }
                        }

                        // Once the ring reaches its end, the back icon stops responding to taps.
                        downloadActivity.mBackIv.setClickable(false);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private boolean isWiFiWeak() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Compares the RSSI of the current connection, in dBm, with -70.
        return wm.getConnectionInfo().getRssi() < -70 ? true : false;
    }

    /**
     * 连接wifi弱提示Dialog
     */
    private void showWiFiWeakDialog() {
        // The listener paired with weak_wifi_cancel opens the system Wi-Fi settings, and the one
        // paired with weak_wifi_confirm connects anyway. Both then call openBle, which clears the
        // dialog flag and may show a Bluetooth prompt that was held back.
        isDialogVisvble = true;
        DialogUtil.createConnectPicDialog(this, R.string.weak_wifi_title, R.string.weak_wifi_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            BleWifiConnectActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        openBle();
                        isDialogVisvble = false;
                    }
                }, R.string.weak_wifi_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startConnectWiFi();
                        openBle();
                        isDialogVisvble = false;
                    }
                }, R.drawable.tips_exit_connect, R.string.weak_wifi_msg).show();

    }

    @Override
    public void onBackPressed() {
        // Follows the same page steps as the back icon, except that leaving from the device page
        // does not stop the prompt animation first.
        if (isVisible(mConnectingLayout)) {
            showExitConnectDialog();
        } else if (isVisible(mChooseLayout)) {
            showDeviceLayout();
        } else if (isVisible(mSearchBleLayout)) {
            showDeviceLayout();
        } else if(isVisible(mDeviceLayout)) {
            finish();
        }

    }

    @Override
    protected boolean showPlayer() {
        return false;
    }


    private void dismissCommonDialog() {
        // Closes the exit confirmation only if it exists and is showing.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }


    private void setOpen() {
        // With location on and coarse permission missing, it requests both location permissions
        // with request code 1 and shows a toast when the system asks for a rationale. With
        // location off, it opens the location settings instead.
        if (isLocationOpen(this)) {
            Log.d(TAG, "Location opened");
            //判断是否需要向用户解释为什么需要申请该权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Toast.makeText(this, "open bluetooth permission", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Log.d(TAG, "Location not opened, need opened");
            Intent enableLocate = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(enableLocate, 1);
        }
    }

    public static boolean isLocationOpen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // True when either the GPS or the network location provider is enabled.
        boolean locationGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean locationNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (locationGPS || locationNetwork) {
            return true;
        }

        return false;

    }

    private IntentFilter makeFilter() {
        final IntentFilter filter = new IntentFilter();
        // Listens only for Bluetooth adapter state changes.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    CustomDialog mBleNoneMiniDialog;
    CustomDialog mCannotSupportDialog;
    PowerErrorDialog mPowerErrorDialog;
    CommonPicTipsDialog mCommonPicTipsDialog;
    /**
     * Set while a flow dialog is up, so the Bluetooth prompt is held back. isBleClose then records
     * that the prompt is still owed, and openBle shows it later.
     */
    private boolean isDialogVisvble;
    private boolean isBleClose;


    private void setBleOpenDialog() {
        // Builds a new prompt on every call and keeps it in mCommonPicTipsDialog so that STATE_ON
        // can dismiss it. One button finishes the activity and the other opens the Bluetooth
        // settings. Because of setAutoClose(false) it stays up after a button press.
        mCommonPicTipsDialog = DialogUtil.createConnectPicDialog(this, R.string.ble_connect_title, R.string.ble_connect_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                        isBleClose = false;
                    }
                }, R.string.ble_connect_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent);
                        isBleClose = false;
                    }
                }, R.drawable.tips_ble_need_open, R.string.ble_connect_msg);
        mCommonPicTipsDialog.setAutoClose(false);

        // The prompt is not shown while a help dialog is open or the connecting page is visible.
        if ((mPowerErrorDialog != null && mPowerErrorDialog.isShowing())
                || (mBleNoneMiniDialog != null && mBleNoneMiniDialog.isShowing())
                || (mCannotSupportDialog != null && mCannotSupportDialog.isShowing())
                || isVisible(mConnectingLayout)) {

        } else {
            mCommonPicTipsDialog.show();
        }
    }

    private void openBle() {
        // Shows the held-back prompt only when a Bluetooth-off event was deferred and Bluetooth is
        // still off; in every case the dialog flag is cleared.
        if (isBleClose && !checkAndInitBluetooth()) {
            setBleOpenDialog();
        }
        isDialogVisvble = false;
    }

    private BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("TAG", "onReceive---------");
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    final int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_OFF: //蓝牙已关闭
                            // When Bluetooth turns off while any dialog is up, isBleClose stays
                            // set so openBle can show the prompt later. The prompt is shown at
                            // once only when isDialogVisvble is false; even then, setBleOpenDialog
                            // holds it back while a help dialog is open.
                            if (isDialogVisvble
                                    || (mPowerErrorDialog != null && mPowerErrorDialog.isShowing())
                                    || (mBleNoneMiniDialog != null && mBleNoneMiniDialog.isShowing())
                                    || (mCannotSupportDialog != null && mCannotSupportDialog.isShowing())) {
                                isBleClose = true;
                            } else {
                                isBleClose = false;
                            }
                            if (!isDialogVisvble) {
                                setBleOpenDialog();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.e("TAG", "onReceive---------STATE_TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_ON: //蓝牙已打开
                            Log.e("TAG", "onReceive---------STATE_ON");
                            // Turning Bluetooth on closes the prompt, restarts scanning and clears
                            // the owed flag.
                            if (mCommonPicTipsDialog != null) {
                                mCommonPicTipsDialog.dismiss();
                            }
                            BleManager.getInstance().startLeScan();
                            isBleClose = false;
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.e("TAG", "onReceive---------STATE_TURNING_OFF");
                            break;
                    }
                    break;
                default:
            }
        }
    };

    @Override
    public void onCloseDialog() {
        // Called by the help dialogs that got this activity as their close callback, so a
        // Bluetooth prompt held back while they were open can now appear.
        openBle();
    }

    /**
     * 判断当前连接的wifi是否为5G
     * @return null 不可判断，true 是5G，false 是2.4G
     */
    private Boolean is5GWifi(String ssidString, WifiManager wifiManager) {
        // Expects the quoted SSID from WifiInfo. A matching scan result supplies the frequency;
        // with no scan results, the current connection's frequency is used on API 21 and later.
        // 4900 to 5900 MHz, both exclusive, counts as 5 GHz: 5180 gives true and 2437 gives false.
        if (ssidString == null) return null;
        if ("5G".equals(ssidString.toUpperCase())) return true;// wifi名称为5G

        // A length of 2 or less leaves no name between the quotes, so the band is reported as
        // unknown.
        if (ssidString.length() <= 2) return null;//wifi 名称为空

        int frequency = 0;
        List<ScanResult> scanResults;
        if ((scanResults = wifiManager.getScanResults()) != null && scanResults.size() > 0) {
            // If the name is missing from a non-empty scan list, frequency stays 0 and the result
            // is false.
            String ssid = ssidString.substring(1, ssidString.length() - 1);// 去掉首尾引号
            for (ScanResult scanResult : scanResults) {
                if (scanResult.SSID.equals(ssid)) {
                    frequency = scanResult.frequency;
                    break;
                }
            }
        } else {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info == null) return null;

            if (Build.VERSION.SDK_INT >= 21) {
                frequency = info.getFrequency();
            } else {//5.0以下无法判定
                return null;
            }
        }
        return frequency > 4900 && frequency < 5900;
    }
}

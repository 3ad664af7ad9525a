/*
 * Runs a speaker's network setup as three screens stacked in one content layout: a device screen,
 * a Wi-Fi choose screen and a connecting screen. Each show method hides the other two, so at most
 * one is visible, and back navigation steps through them in reverse. The connect button checks for
 * Wi-Fi, an empty password and a weak signal, then startConnectWiFi hands the network details to
 * WifiUtils.refreshOrionToken and opens the connecting screen. There, a once-per-second progress
 * tick and a 60-second Timer both lead to the fail screen, which failDialogShown limits to once
 * per attempt. The static ConnectState.currentMode chooses Wi-Fi or Bluetooth behaviour for back
 * handling, resume and sending the configuration.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.m.smartconfig.SmartConfigManager;
import com.aldazo.evtaria.speakerclient.m.smartconfig.WifiUtils;
import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.ConnectCallback;
import com.aldazo.evtaria.speakerclient.report.event.NetworkReporter;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectMode;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectState;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.NewGuideActivity;
import com.aldazo.evtaria.speakerclient.ui.web.ActivityUrls;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;
import com.aldazo.evtaria.speakerclient.utils.ColorCompat;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.aldazo.evtaria.speakerclient.utils.PermissionUtil2;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog;
import com.aldazo.evtaria.speakerclient.widget.dialog.CannotSupportDialog;
import com.aldazo.evtaria.speakerclient.widget.dialog.PowerErrorDialog;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ToastUtil;
import com.aldazo.evtaria.speakerclient.ui.newguide.api.BeginnerInitApi;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.Timer;

import com.hitomi.cslibrary.CrazyShadow;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wi-Fi连接
 */
public class WifiConnectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built on first show: deviceLayout is looked up in the base layout, and the other two screens
     * are inflated, so they stay null until first shown.
     */
    private View deviceLayout;
    private View chooseLayout;
    private View connectingLayout;
    private ProgressBar connectProgress;
    private ImageView connectingIcon;
    private TextView ssidText;
    private TextView errorText;
    private TextView tipText;
    private TextView titleText;
    private TextView helpText;
    private ImageView backButton;
    /**
     * Read from the "blue_device" extra in onCreate; when present, the activity starts in
     * Bluetooth mode on the choose screen.
     */
    BluetoothDevice bluetoothDevice;
    private CheckBox hideCheckBox;
    EditText passwordInput;
    private ImageView displayToggle;
    private LinearLayout contentLayout;
    /**
     * Set when the intent carries a "change_wifi" extra, whatever its value; it switches the
     * device screen to a plain, unstyled tip.
     */
    private boolean changeWifiMode;
    /**
     * Recorded by startSmartConfig2 each time a configuration is sent.
     */
    String lastSsid;
    String lastPassword;
    int retryCount;
    /**
     * 0 means the fail screen has not opened yet for the current attempt. It is set to 0 only by
     * the connect button, so later timeouts in the same attempt are ignored.
     */
    private int failDialogShown;
    /**
     * Counts fail screens shown and is passed to each one; it resets when the fail screen returns
     * result 1, or after the second failure when an entry source is set.
     */
    int failCount;
    private NetChangeReceiver netChangeReceiver;
    /**
     * Monotonic timestamp taken from SystemClock.elapsedRealtime when a connect attempt starts, so
     * wall-clock changes do not affect it.
     */
    long connectStartTime;
    private Timer timeoutTimer;
    Handler idleHandler;

    /**
     * Both handlers use the no-argument Handler constructor, so they bind to the looper of the
     * thread that builds the activity, which is the main thread.
     */
    public WifiConnectActivity() {
        AppMethodBeat.i(81670);
        failDialogShown = 0;
        failCount = 0;
        timeoutTimer = null;
        idleHandler = new IdleHandler();
        progressHandler = new ProgressHandler();
        fromSource = null;
        connectCallback = new WifiConnectResultCallback(this);
        AppMethodBeat.o(81670);
    }

    /**
     * Applies the three-way result of is5GWifi. Null shows a toast asking the user to confirm a
     * 2.4G network, true shows the 5G-not-supported error, and false hides the error and enables
     * the connect text. In the first two cases the button keeps whatever state the caller set.
     */
    private void check5GSetState(WifiManager wifiManager, String ssid) {
        AppMethodBeat.i(81699);
        Boolean result = is5GWifi(ssid, wifiManager);
        if (result == null) {
            ToastUtil.showToast("请确认当前网络是否为2.4G");
        } else if (result) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.wifi_5g_not_support);
        } else {
            errorText.setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.tv_connect)).setTextColor(Color.parseColor("#ffffff"));
            findViewById(R.id.tv_connect).setEnabled(true);
        }
        AppMethodBeat.o(81699);
    }

    /**
     * Returns a three-state answer: true for a 5G band, false for another band, null when it
     * cannot tell. Null covers a null SSID, an SSID of two characters or fewer, and having no scan
     * results and no connection info before Lollipop.
     */
    private Boolean is5GWifi(String originSSID, WifiManager wifiManager) {
        AppMethodBeat.i(81849);
        if (originSSID == null) {
            AppMethodBeat.o(81849);
            return null;
        }
        // Compares the whole string, quotes included, ignoring case.
        if ("5G".equals(originSSID.toUpperCase())) {
            AppMethodBeat.o(81849);
            return true;
        }
        // Two characters is just a pair of quotes, so nothing would be left after stripping them.
        if (originSSID.length() <= 2) {
            AppMethodBeat.o(81849);
            return null;
        }
        String ssid;
        int frequency;
        // Scan results are tried first. The connected network's own frequency is used only when
        // the scan list is empty or null.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null && scanResults.size() > 0) {
            // strip the surrounding quotes of the SSID
            ssid = originSSID.substring(1, originSSID.length() - 1);
            frequency = 0;
            for (ScanResult result : scanResults) {
                // Uses the first scan entry with a matching name. If none matches, frequency stays
                // 0 and the method returns false, not null.
                if (result.SSID.equals(ssid)) {
                    frequency = result.frequency;
                    break;
                }
            }
        } else {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                AppMethodBeat.o(81849);
                return null;
            }
            frequency = connectionInfo.getFrequency();
        }
        // Both bounds are exclusive MHz limits. For example, channel 36 at 5180 gives true, and
        // channel 6 at 2437 gives false.
        Boolean is5G = frequency > 4900 && frequency < 5900;
        AppMethodBeat.o(81849);
        return is5G;
    }

    /**
     * Enables the connect button whenever an SSID is shown and fills in the stored password for
     * it. Text the user has typed is replaced only when a stored password exists, and with no SSID
     * the button is disabled.
     */
    private void checkPassword() {
        AppMethodBeat.i(81728);
        if (!ssidText.getText().toString().isEmpty()) {
            setTvConnectEnabled();
            String pwd = AccountManager.getSavedPassword(ssidText.getText().toString());
            if (!TextUtils.isEmpty(pwd)) {
                passwordInput.setText(pwd);
            }
        } else {
            setTvConnectDisable();
        }
        AppMethodBeat.o(81728);
    }

    /**
     * Only the exit dialog is kept in commonDialog. This closes it before the fail screen opens,
     * so it does not stay on top afterward.
     */
    private void dismissCommonDialog() {
        AppMethodBeat.i(83508);
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        AppMethodBeat.o(83508);
    }

    /**
     * Refreshes the choose screen from the live connection and has three outcomes. Off Wi-Fi, it
     * shows a connect-Wi-Fi error and clears the SSID. An "<unknown ssid>" reading disables
     * connect and makes the error text a help link. Otherwise it shows the SSID, runs the 5G check
     * and fills in a stored password.
     */
    private void fillWifiInfo() {
        AppMethodBeat.i(81694);
        // Drops any earlier listener, so the error text is clickable only in the unknown-SSID case
        // set below.
        errorText.setOnClickListener(null);
        if (NetworkUtils2.isWifiNetwork(getApplicationContext())) {
            ssidText.setVisibility(View.VISIBLE);
            helpText.setVisibility(View.VISIBLE);
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            String ssid;
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                ssid = wifiInfo != null ? wifiInfo.getSSID() : null;
            } else {
                ssid = null;
            }
            // A null SSID also enters this branch; check5GSetState then shows its toast, and the
            // empty-SSID check at the end disables the button.
            if (!"<unknown ssid>".equals(ssid)) {
                setTvConnectEnabled();
                check5GSetState(wifiManager, ssid);
                if (!TextUtils.isEmpty(ssid)) {
                    // Removes every double quote. For example, "\"Home\"" is shown as Home.
                    ssidText.setText(ssid.replaceAll("\"", ""));
                }
                String content = ssidText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    String pwd = AccountManager.getWifiPassword(content);
                    if (!TextUtils.isEmpty(pwd)) {
                        passwordInput.setText(pwd);
                    }
                }
            } else {
                setTvConnectDisable();
                ssidText.setText(R.string.wifi_unknown_ssid);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(Html.fromHtml(getString(R.string.wifi_unknown_ssid_help)));
                errorText.setOnClickListener(this);
                ((TextView) findViewById(R.id.tv_connect)).setTextColor(Color.parseColor("#50ffffff"));
                findViewById(R.id.tv_connect).setEnabled(false);
            }

        } else {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.please_connection_wifi);
            ssidText.setText("");
        }
        // Catches both the off-Wi-Fi branch and a null or empty SSID, so connect is never left
        // enabled without a network name.
        if (TextUtils.isEmpty(ssidText.getText().toString())) {
            passwordInput.setText(null);
            setTvConnectDisable();
        }
        AppMethodBeat.o(81694);
    }

    /**
     * The speaker is on the network: the timeout stops and the account step starts with the
     * speaker list.
     */
    final void finishConnect() {
        // Cancelling the timer stops the scheduled timeout task, so it no longer runs and cannot
        // open the fail screen once the speaker is online.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        stopConnectingAnimation();
        getSpeakerList();
    }

    final void getSpeakerList() {
        AppMethodBeat.i(81842);
        // WifiDeviceListCallback keeps this activity and receives the list result.
        OrionClient.getInstance().getDeviceList(new WifiDeviceListCallback(this));
        AppMethodBeat.o(81842);
    }

    private void getWifiPsdNum() {
        AppMethodBeat.i(83529);
        // Called only when the choose screen is first inflated, so the watcher is added once.
        passwordInput.addTextChangedListener(new WifiPasswordWatcher(this));
        AppMethodBeat.o(83529);
    }

    /**
     * Hiding the connecting screen also stops its animation and removes every pending message and
     * post on progressHandler. That covers both the progress ticks and the delayed animation
     * start, so the bar cannot reach its maximum and open the fail screen behind another screen.
     */
    private void hideLayout(View layout) {
        AppMethodBeat.i(81747);
        if (layout != null) {
            layout.setVisibility(View.GONE);
            if (layout == connectingLayout) {
                stopConnectingAnimation();
                progressHandler.removeCallbacksAndMessages(null);
            }
        }
        AppMethodBeat.o(81747);
    }

    /**
     * Makes the first line of the text 20dp, bold and black and leaves the rest as is. For
     * "Title\nbody", firstline is 5 and the spans cover characters 0 to 5. The string must contain
     * a newline: without one, indexOf gives -1 and setSpan throws.
     */
    private SpannableStringBuilder initTextStyle(String orignStr) {
        AppMethodBeat.i(81714);
        int firstline = orignStr.indexOf("\n");
        SpannableStringBuilder spannableStyleSub1 = new SpannableStringBuilder(orignStr);
        spannableStyleSub1.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(activity, 20.0F)), 0
                , firstline, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStyleSub1.setSpan(new StyleSpan(Typeface.BOLD), 0
                , firstline, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStyleSub1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0
                , firstline, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AppMethodBeat.o(81714);
        return spannableStyleSub1;
    }

    private boolean isVisible(View layout) {
        AppMethodBeat.i(81753);
        // A layout that has not been created yet counts as not visible.
        boolean visible = layout != null && layout.getVisibility() == View.VISIBLE;
        AppMethodBeat.o(81753);
        return visible;
    }

    /**
     * Treats a signal below -70 dBm as weak. For example, -75 gives true and -60 gives false.
     */
    private boolean isWiFiWeak() {
        AppMethodBeat.i(81813);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        int rssi = wifiManager.getConnectionInfo().getRssi();
        boolean weak = rssi < -70;
        AppMethodBeat.o(81813);
        return weak;
    }

    final void loadBeginnerInit() {
        AppMethodBeat.i(81836);
        // BeginnerInitResultHandler gets the result and keeps this activity for what follows.
        BeginnerInitApi.getInstance().loadBeginnerInit(new BeginnerInitResultHandler(this));
        AppMethodBeat.o(81836);
    }

    private void registerNetChangeReceiver() {
        AppMethodBeat.i(81851);
        // The null check stops a second registration of the same receiver for connectivity
        // broadcasts.
        if (netChangeReceiver == null) {
            netChangeReceiver = new NetChangeReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netChangeReceiver, filter);
        }
        AppMethodBeat.o(81851);
    }

    /**
     * Shown when the password is empty while Wi-Fi is on. Cancel uses DismissDialogListener and
     * confirm uses RetryConnectClickListener.
     */
    private void setNoWifiPassword() {
        AppMethodBeat.i(81793);
        Dialog dialog = DialogUtils.createResourceDialog(this, R.string.tips_wifi_title, R.string.tips_wifi_cancel,
                new DismissDialogListener(this), R.string.tips_wifi_confirm, new RetryConnectClickListener(this), R.drawable.tips_wifi_no_password, R.string.tips_wifi_msg);
        JoinPoint joinPoint = Factory.makeJP(joinPointTipsDialog, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(81793);
        }
    }

    /**
     * Background, text colour and enabled state change together, which keeps the look in step with
     * clickability; setTvConnectEnabled is its counterpart.
     */
    final void setTvConnectDisable() {
        AppMethodBeat.i(83535);
        TextView tvConnect = findViewById(R.id.tv_connect);
        tvConnect.setBackgroundResource(R.drawable.bg_wifi_connect_disable);
        tvConnect.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tvConnect.setEnabled(false);
        AppMethodBeat.o(83535);
    }

    final void setTvConnectEnabled() {
        AppMethodBeat.i(83533);
        TextView tvConnect = findViewById(R.id.tv_connect);
        tvConnect.setBackgroundResource(R.drawable.btn_orange);
        tvConnect.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvConnect.setEnabled(true);
        AppMethodBeat.o(83533);
    }

    /**
     * The first call inflates the choose screen, adds it to the content layout, applies the shadow
     * and binds its views and listeners; later calls reuse it. After that it hides the other
     * screens, refreshes the Wi-Fi info, stops any progress or animation and fills in a stored
     * password.
     */
    private void showChooseLayout() {
        AppMethodBeat.i(81723);
        if (chooseLayout == null) {
            chooseLayout = View.inflate(activity, R.layout.activity_connect_wifi_choose_wifi, null);
            contentLayout.addView(chooseLayout);

            // shadow around the Wi-Fi input card
            CrazyShadow.Builder builder = new CrazyShadow.Builder();
            builder.setContext(activity);
            builder.setDirection(4096);
            builder.setCorner((float) DensityUtils.dpToPx(getApplicationContext(), 8.0F));
            builder.setBaseShadowColor(ColorCompat.getColor(activity, R.color.card_shadow));
            builder.setImpl("wrapper");
            builder.setShadowRadius(10.0F);
            // Must come after addView, because findViewById searches only views already attached
            // to the activity.
            builder.action(findViewById(R.id.ll_wifi));

            // These fields stay null until this first inflation. fillWifiInfo, checkPassword and
            // startConnectWiFi therefore need the choose screen to have been shown once.
            ssidText = (TextView) findView(R.id.et_wifi);
            helpText = (TextView) findView(R.id.tv_help);
            errorText = (TextView) findView(R.id.tv_wifi_error);
            passwordInput = (EditText) findView(R.id.et_pwd);
            displayToggle = (ImageView) findView(R.id.iv_display);
            helpText.setOnClickListener(this);
            hideCheckBox = (CheckBox) findView(R.id.cb_ishidde);
            findView(R.id.cannot_support).setOnClickListener(this);
            findView(R.id.tv_connect).setOnClickListener(this);
            findView(R.id.iv_display).setOnClickListener(this);
            getWifiPsdNum();
        }
        hideLayout(deviceLayout);
        hideLayout(connectingLayout);
        // Runs before checkPassword, which reads the SSID that fillWifiInfo has just written.
        fillWifiInfo();
        titleText.setText(R.string.wifi_choose);
        titleText.setContentDescription(getString(R.string.wifi_choose_content_description));
        tipText.setText(initTextStyle(getResources().getString(R.string.wifi_choose_title)));
        backButton.setVisibility(View.VISIBLE);
        chooseLayout.setVisibility(View.VISIBLE);
        // Clears ticks still running from an earlier connecting screen, such as after leaving
        // through the exit dialog.
        progressHandler.removeCallbacksAndMessages(null);
        stopConnectingAnimation();
        checkPassword();
        AppMethodBeat.o(81723);
    }

    /**
     * Opens the connecting screen. It resets the bar to 0, starts the once-per-second tick, starts
     * the animation and schedules the 60-second timeout.
     */
    private void showConnectingLayout() {
        AppMethodBeat.i(81733);
        hideKeyboard();
        if (connectingLayout == null) {
            connectingLayout = View.inflate(activity, R.layout.activity_connect_wifi_connecting, null);
            contentLayout.addView(connectingLayout);
            connectProgress = (ProgressBar) findView(R.id.pb_connect);
            connectingIcon = (ImageView) findView(R.id.iv_connecting);
        }
        hideLayout(deviceLayout);
        hideLayout(chooseLayout);
        titleText.setText(R.string.wifi_connecting);
        titleText.setContentDescription(getString(R.string.wifi_connecting_content_description));
        tipText.setText(initTextStyle(getResources().getString(R.string.wifi_connecting_title)));
        // ProgressHandler ignores the message code; each tick adds 1 and schedules the next. If
        // the bar's maximum were 100, it would reach the end after about 100 seconds.
        progressHandler.sendEmptyMessageDelayed(100, (long) (1000));
        connectProgress.setProgress(0);
        connectingLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        startConnectingAnimation();
        startTask();

        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.pageView(9484, "connectingWifi");
        trace.put("currPage", "connectingWifi");
        trace.put("currPageId", "v217pg1911005");
        trace.put("prodId", "1");
        trace.send();
        AppMethodBeat.o(81733);
    }

    /**
     * The device screen is part of the base layout, so it is looked up rather than inflated. Its
     * buttons get listeners on the first call only.
     */
    private void showDeviceLayout() {
        AppMethodBeat.i(81711);
        hideKeyboard();
        if (deviceLayout == null) {
            deviceLayout = findView(R.id.rl_device);
            findView(R.id.tv_start_connect).setOnClickListener(this);
            findView(R.id.tv_power_error).setOnClickListener(this);
        }
        hideLayout(chooseLayout);
        hideLayout(connectingLayout);
        titleText.setText(R.string.wifi_device);
        titleText.setContentDescription(getString(R.string.wifi_device_content_description));
        // In change-Wi-Fi mode the tip uses a plain string; otherwise the styled text needs a
        // newline, as initTextStyle requires.
        if (!changeWifiMode) {
            tipText.setText(initTextStyle(getResources().getString(R.string.wifi_device_title)));
        } else {
            tipText.setText(R.string.wifi_device_wifi_title);
        }
        backButton.setVisibility(View.VISIBLE);
        deviceLayout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(81711);
    }

    /**
     * Asks the user to confirm before leaving an attempt in progress. Keep waiting only closes the
     * dialog. Exit reports the interruption, stops smart config, cancels the timeout and returns
     * to the choose screen, and hiding the connecting screen clears the ticks.
     */
    private void showExitConnectDialog() {
        AppMethodBeat.i(83422);
        commonDialog = DialogUtils.createTwoButtonDialog(activity, null, "正在努力给小雅配置网络，\n确认现在退出吗?", "继续等待", (dialog, which) -> {
                    AppMethodBeat.i(83540);
                    dialog.dismiss();
                    AppMethodBeat.o(83540);
                },
                "退出", (dialog, which) -> {
                    AppMethodBeat.i(83539);
                    AppLogger.debug("WifiConnectActivity", "配网过程中退出");
                    NetworkReporter.reportNetworkInterrupted();
                    SmartConfigManager.getInstance().stopSmartConfig();
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                        timeoutTimer = null;
                    }
                    XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
                    trace.pageExit(9485);
                    trace.put("currPageId", "v217pg1911005");
                    trace.put("prodId", "1");
                    trace.send();

                    showChooseLayout();
                    AppMethodBeat.o(83539);
                });
        // Cannot be cancelled by touching outside or by back, so the user has to pick one of the
        // two buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        try {
            Dialog dialog = commonDialog;
            JoinPoint joinPoint = Factory.makeJP(joinPointExitDialog, this, dialog);
            try {
                dialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(83422);
    }

    /**
     * Runs at most once per connect attempt. failDialogShown is set to 0 again only when the
     * connect button is clicked. The fail screen receives the running failCount and the entry
     * source, and its result comes back to onActivityResult.
     */
    final void showWiFiConnectFailDialog() {
        AppMethodBeat.i(81831);
        if (failDialogShown == 0) {
            failDialogShown++;
            ++failCount;
            dismissCommonDialog();
            Intent failIntent = new Intent(this, WifiConnectFailActivity.class);
            failIntent.putExtra("fail_count", failCount);
            failIntent.putExtra("from", fromSource);
            startActivityForResult(failIntent, 1);
            // The extras are already set, so the fail screen still gets the count before the
            // reset. Example: the second failure with the source "change" sends 2 and then resets,
            // so the next failure sends 1. With a null source the count keeps rising.
            if (failCount >= 2 && fromSource != null) {
                failCount = 0;
            }
        }
        AppMethodBeat.o(81831);
    }

    /**
     * The check button opens the system Wi-Fi settings, and any launch error is caught. The
     * continue button starts the connection anyway.
     */
    private void showWiFiWeakDialog() {
        AppMethodBeat.i(81815);
        CommonDialog dialog = DialogUtils.createTwoButtonDialog(activity, "温馨提示", "您的网络状况不好,\u2f29雅可能连接成功率较低,请检查一下", "我去检查", (dialogInterface, which) -> {
            AppMethodBeat.i(83554);
            try {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(83554);
        }, "继续联网", (dialogInterface, which) -> {
            AppMethodBeat.i(83550);
            startConnectWiFi();
            AppMethodBeat.o(83550);
        });

        dialog.setButtonTextColor(DialogInterface.BUTTON_POSITIVE, R.color.red);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointWeakDialog, this, dialog);
            try {
                dialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(81815);
    }

    /**
     * Reads the SSID and the hidden flag, records the start time, and reads the phone's IPv4
     * address as an int along with the current network configuration. It passes them to a
     * WifiConnectCallback for the token refresh and then opens the connecting screen.
     */
    final void startConnectWiFi() {
        AppMethodBeat.i(81800);
        AppLogger.debug("WifiConnectActivity", "开始联网");
        String ssid = ssidText.getText().toString();
        final boolean isHidden = hideCheckBox.isChecked();
        try {
            connectStartTime = SystemClock.elapsedRealtime();
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            int ip = wifiManager.getConnectionInfo().getIpAddress();
            WifiConfiguration config = WifiUtils.getCurrentWifiConfiguration(wifiManager);
            WifiUtils.refreshOrionToken(new WifiConnectCallback(this, config, ssid, isHidden, ip));
            showConnectingLayout();
        } catch (Exception e) {
            AppLogger.error("WifiConnectActivity", AppLogger.stackTraceOf(e));
        }
        AppMethodBeat.o(81800);
    }

    private void startConnectingAnimation() {
        AppMethodBeat.i(81741);
        try {
            // Restarts an animation already on the icon. Otherwise it loads the transfer animation
            // after 500 ms; that post is on progressHandler, so hiding the connecting screen first
            // cancels it.
            if (connectingIcon.getDrawable() != null && connectingIcon.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable)
                        connectingIcon.getDrawable();
                if (animationDrawable != null && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
            } else {
                progressHandler.postDelayed(() -> {
                    AppMethodBeat.i(83556);
                    final AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pic_transfer_animation);
                    connectingIcon.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                    AppMethodBeat.o(83556);
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(81741);
    }

    private void startTask() {
        AppMethodBeat.i(81738);
        // Each cancel of the timer also sets the field to null. A fresh Timer is therefore made
        // whenever needed, and schedule is never called on a cancelled Timer, which would throw
        // IllegalStateException.
        if (timeoutTimer == null) {
            timeoutTimer = new Timer();
        }
        // First run after 60 000 ms and then every 1000 ms; the first connectTimeout cancels the
        // timer.
        timeoutTimer.schedule(new ConnectTimeoutTask(this), 60000, 1000);
        AppMethodBeat.o(81738);
    }

    /**
     * The setup did not finish in time or failed: the timeout stops and the fail screen opens.
     */
    final void connectTimeout() {
        // Runs on the Timer thread, so the UI work is posted to the main thread. A second run that
        // slips in before the cancel finds the timer already null, and failDialogShown blocks a
        // second fail screen.
        runOnUiThread(() -> {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            stopConnectingAnimation();
            showWiFiConnectFailDialog();
        });
    }

    private void stopConnectingAnimation() {
        AppMethodBeat.i(81750);
        // Does nothing until the connecting screen has been created.
        if (null != connectingIcon) {
            Drawable drawable = connectingIcon.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }
        AppMethodBeat.o(81750);
    }

    private void unRegisterNetChangeReceiver() {
        AppMethodBeat.i(81853);
        if (netChangeReceiver != null) {
            try {
                // Errors are printed instead of thrown, for example if the receiver is not
                // registered.
                unregisterReceiver(netChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(81853);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(81833);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            failCount = 0;
            showDeviceLayout();
        }

        if (resultCode == 2) {
            showChooseLayout();
        }
        AppMethodBeat.o(81833);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(83510);
        JoinPoint joinPoint = Factory.makeJP(joinPointOnBackPressed, this, this);
        com.ximalaya.ting.android.firework.FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        if (isVisible(connectingLayout)) {
            showExitConnectDialog();
        } else if (isVisible(chooseLayout)) {
            showDeviceLayout();
            trackChooseWifiLeave();
        } else if (isVisible(deviceLayout)) {
            finish();
        }
        AppMethodBeat.o(83510);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(81788);
        JoinPoint joinPoint = Factory.makeJP(joinPointOnClick, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.iv_back:
                // The device screen is checked first. In Bluetooth mode, back from the choose or
                // connecting screen finishes the activity; in Wi-Fi mode it steps back.
                if (deviceLayout.getVisibility() == View.VISIBLE) {
                    finish();
                } else if (ConnectState.currentMode == ConnectMode.WIFI
                        && chooseLayout.getVisibility() == View.VISIBLE) {
                    showDeviceLayout();
                    trackChooseWifiLeave();
                } else if (ConnectState.currentMode == ConnectMode.WIFI) {
                    showExitConnectDialog();
                } else if (ConnectState.currentMode == ConnectMode.BLUETOOTH) {
                    finish();
                }
                break;
            case R.id.tv_start_connect: {
                XMTraceApi.EventBuilder clickTrace = new XMTraceApi.EventBuilder();
                clickTrace.click(9578);
                clickTrace.put("currPage", "deviceShow");
                clickTrace.put("prodId", "1");
                clickTrace.send();

                if (!NetworkUtils2.isWifiNetwork(getApplicationContext())) {
                    showToast("请先连接手机WiFi");
                } else {
                    NetworkReporter.reportNetworkClick();
                    // Sets the mode to Wi-Fi, so a Bluetooth mode left from an earlier session
                    // does not carry into this flow.
                    ConnectState.currentMode = ConnectMode.WIFI;
                    showChooseLayout();
                    XMTraceApi.EventBuilder pageTrace = new XMTraceApi.EventBuilder();
                    pageTrace.pageView(9482, "chooseWifi");
                    pageTrace.put("currPage", "chooseWifi");
                    pageTrace.put("currPageId", "v217pg1911004");
                    pageTrace.put("prodId", "1");
                    pageTrace.send();
                }
                break;
            }
            case R.id.tv_power_error: {
                PowerErrorDialog powerErrorDialog = new PowerErrorDialog(activity);
                powerErrorDialog.setButtonIcon(R.drawable.pic_help_light);
                JoinPoint dialogJoinPoint = Factory.makeJP(joinPointPowerError, this, powerErrorDialog);
                try {
                    powerErrorDialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(dialogJoinPoint);
                }
                XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
                trace.clickButton(9579);
                trace.put("currPage", "deviceShow");
                trace.put("prodId", "1");
                trace.send();
                break;
            }
            case R.id.tv_help:
                DeviceUtils2.openWifiSettings(this);
                break;
            case R.id.tv_connect: {
                XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
                trace.click(9581);
                trace.put("currPage", "chooseWifi");
                trace.put("prodId", "1");
                trace.send();

                // Opens a new attempt, so its first timeout or progress end can show the fail
                // screen once.
                failDialogShown = 0;
                if (!NetworkUtils2.isWifiNetwork(getApplicationContext())) {
                    showToast("请先连接手机WiFi");
                } else {
                    // An empty password with Wi-Fi on opens the no-password dialog and stops here;
                    // connecting then depends on that dialog's buttons.
                    if (TextUtils.isEmpty(getEditStr(passwordInput))) {
                        if (NetworkUtils2.isWifiOpen(SpeakerApp.getAppContext())) {
                            setNoWifiPassword();
                            break;
                        }
                    }
                    // A weak signal asks first; otherwise the connection starts at once.
                    if (isWiFiWeak()) {
                        showWiFiWeakDialog();
                    } else {
                        startConnectWiFi();
                        boolean isHidden = hideCheckBox.isChecked();
                    }
                }
                break;
            }
            case R.id.cannot_support: {
                CannotSupportDialog dialog = new CannotSupportDialog(activity);
                JoinPoint dialogJoinPoint = Factory.makeJP(joinPointCannotSupport, this, dialog);
                try {
                    dialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(dialogJoinPoint);
                }
                XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
                trace.clickButton(9582);
                trace.put("currPage", "chooseWifi");
                trace.put("prodId", "1");
                trace.send();
                break;
            }
            case R.id.tv_wifi_error:
                HelpWebView.startWebViewActivity(this, "帮助", ActivityUrls.activityUrl6);
                break;
            case R.id.iv_display:
                // A null tag means the password is hidden. The password variation masks the input;
                // the visible password variation shows it.
                if (v.getTag() != null) {
                    v.setTag(null);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    displayToggle.setImageResource(R.drawable.ic_sign_display);
                } else {
                    v.setTag(new Object());
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    displayToggle.setImageResource(R.drawable.ic_sign_hide);
                }
                // Puts the cursor at the end of the password after the input type changes.
                String s = getEditStr(passwordInput);
                if (!TextUtils.isEmpty(s)) {
                    passwordInput.setSelection(s.length());
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(81788);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(81677);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_wifi);
        // Location permission is asked for up front; without it Android can report the SSID as
        // "<unknown ssid>", which fillWifiInfo handles.
        PermissionUtil2.requestLocationPermission(this);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("change_wifi")) {
            changeWifiMode = true;
            fromSource = "change";
        }
        // Checked after "change_wifi", so when both extras are present the source ends up as
        // "wifi".
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("wifi_offline", false)) {
            fromSource = "wifi";
        }
        backButton = (ImageView) findView(R.id.iv_back);
        titleText = (TextView) findView(R.id.tv_title);
        tipText = (TextView) findView(R.id.tv_tip);
        contentLayout = (LinearLayout) findView(R.id.ll_content);
        findView(R.id.iv_back).setOnClickListener(this);
        // In immersive mode the title bar is padded down by the status bar height so that it is
        // not covered.
        if (StatusBarUtil.isImmersive(activity)) {
            View connectTitleLayout = findViewById(R.id.connect_title_layout);
            connectTitleLayout.setPadding(connectTitleLayout.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        // The device screen is shown first; a Bluetooth device from the intent then jumps straight
        // to the choose screen.
        showDeviceLayout();
        bluetoothDevice = getIntent().getParcelableExtra("blue_device");
        if (getIntent() != null && bluetoothDevice != null) {
            // currentMode is static and is not reset here without a device, so a value left from
            // earlier stays until the start-connect button sets Wi-Fi.
            ConnectState.currentMode = ConnectMode.BLUETOOTH;
            showChooseLayout();
        }
        registerNetChangeReceiver();
        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.pageView(9478, "deviceShow");
        trace.put("currPage", "deviceShow");
        trace.put("currPageId", "v217pg1911002");
        trace.put("prodId", "1");
        trace.send();
        AppMethodBeat.o(81677);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(81705);
        super.onDestroy();
        // Removes ticks, the receiver and the timer, so nothing calls back into the destroyed
        // activity.
        progressHandler.removeCallbacksAndMessages(null);
        unRegisterNetChangeReceiver();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.pageExit(9479);
        trace.put("currPageId", "v217pg1911002");
        trace.put("prodId", "1");
        trace.send();
        AppMethodBeat.o(81705);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(81679);
        super.onResume();
        // Refreshes the choose screen after the user comes back, for example from the Wi-Fi
        // settings opened by the help link.
        if (isVisible(chooseLayout)) {
            fillWifiInfo();
            checkPassword();
        }
        if (ConnectState.currentMode == ConnectMode.BLUETOOTH && bluetoothDevice != null) {
            // Starts a new WifiConnectTask thread on every resume while in Bluetooth mode with a
            // device.
            new Thread(new WifiConnectTask(this)).start();
        }
        AppMethodBeat.o(81679);
    }

    /**
     * Sends the page-exit event for the choose screen; both back paths out of it call this.
     */
    private void trackChooseWifiLeave() {
        AppMethodBeat.i(83526);
        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.pageExit(9483);
        trace.put("currPageId", "v217pg1911004");
        trace.put("prodId", "1");
        trace.send();
        AppMethodBeat.o(83526);
    }

    final void openGuideActivity() {
        AppMethodBeat.i(81839);
        startActivity(NewGuideActivity.getGuideIntent(this));
        // Finishes this activity so that it does not stay under the next screen.
        activity.finish();
        AppMethodBeat.o(81839);
    }

    final void openHomeActivity() {
        AppMethodBeat.i(81837);
        Intent intent = HomeActivity.getStartIntent(activity);
        // Tells the home screen that it was opened after network setup.
        intent.putExtra("from_connect_wifi", true);
        startActivity(intent);
        activity.finish();
        AppMethodBeat.o(81837);
    }

    final void requestDeviceCode(final String ssid, final String pwd, final int keyMgmt, final int ip, boolean isHidden, String token) {
        AppMethodBeat.i(81804);
        // Passes 1 to getDeviceCode and gives OrionAuthorizeCallback all the connection details,
        // for use after authorization.
        OrionClient.getInstance().getDeviceCode(1, new OrionAuthorizeCallback(this, ssid, pwd, keyMgmt, ip, isHidden, token));
        AppMethodBeat.o(81804);
    }

    /**
     * Sends the network settings to the speaker over Bluetooth as one JSON string with keys name,
     * pwd, token, ip, port, hidden, keyMgmt and an empty msg. Here ip is the dotted string and
     * token is the raw value, not Base64. On a JSONException the error is printed and nothing is
     * sent.
     */
    private void saveConfigToDevice(String ssid, String pwd, int keyMgmt, String ip, int port, String token, boolean hidden) {
        AppMethodBeat.i(81806);
        JSONObject object = new JSONObject();
        try {
            object.put("name", ssid);
            object.put("pwd", pwd);
            object.put("token", token);
            object.put("ip", ip);
            object.put("port", port);
            object.put("hidden", hidden);
            object.put("keyMgmt", keyMgmt);
            object.put("msg", "");
            BluetoothConnectManager.getInstance().sendMessage(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(81806);
    }

    /**
     * Records the last SSID and password and builds the smart-config payload. In Bluetooth mode it
     * also sends the settings over Bluetooth, and in both modes it starts smart config with
     * connectCallback.
     */
    void startSmartConfig2(String ssid, String pwd, int keyMgmt, int ip, boolean ishidden, String orionToken, int port) {
        AppMethodBeat.i(81812);
        lastSsid = ssid;
        lastPassword = pwd;
        String ipToStr = Formatter.formatIpAddress(ip);
        WifiConfig config = new WifiConfig.Build().setSsid(ssid).setPassword(pwd).setIp(ip).setIpAddress(ipToStr).setKeyMgmt(keyMgmt)
                .setHidden(ishidden).setPort(port).setToken(Base64.encodeToString(orionToken.getBytes(), Base64.DEFAULT)).build();
        AppLogger.info("WifiConnectActivity", "startSmartConfig  port= " + port);
        if (ConnectState.currentMode == ConnectMode.BLUETOOTH) {
            AppLogger.info("WifiConnectActivity", "ConnectMode.currentMode  port= " + config.getPort());
            saveConfigToDevice(ssid, pwd, keyMgmt, config.getIpAddress(), port, orionToken, ishidden);
        }
        SmartConfigManager.getInstance().prepare(getApplicationContext());
        SmartConfigManager.getInstance().startSmartConfig(config, this.connectCallback, true, 1);
        AppMethodBeat.o(81812);
    }

    /**
     * Created in the constructor as a WifiConnectResultCallback that holds this activity; every
     * smart-config run gets it.
     */
    private ConnectCallback connectCallback;

    private static class IdleHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

    @SuppressLint({"HandlerLeak"})
    private class ProgressHandler extends Handler {
        private ProgressHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(81642);
            int progress = connectProgress.getProgress();
            connectProgress.setProgress(++progress);
            if (progress < connectProgress.getMax()) {
                progressHandler.sendEmptyMessageDelayed(100, (long) (1000));
            } else {
                progressHandler.removeCallbacksAndMessages(null);
                stopConnectingAnimation();
                showWiFiConnectFailDialog();
            }
            AppMethodBeat.o(81642);
        }
    }

    /**
     * On each connectivity broadcast it refreshes the Wi-Fi details, but only while the choose
     * screen is visible.
     */
    private class NetChangeReceiver extends BroadcastReceiver {
        private NetChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(81646);
            if (isVisible(chooseLayout)) {
                fillWifiInfo();
            }
            AppMethodBeat.o(81646);
        }
    }

    /**
     * Carries both the progress ticks and the delayed animation start, so one
     * removeCallbacksAndMessages(null) cancels both.
     */
    Handler progressHandler;

    /**
     * Null, "change" or "wifi", depending on the intent extras in onCreate; it is passed to the
     * fail screen.
     */
    private String fromSource;

    /**
     * Holds the exit dialog so that dismissCommonDialog can close it when the fail screen opens.
     */
    CommonDialog commonDialog;

    /**
     * Static join-point descriptors, filled once by initJoinPoints. Each is passed to
     * Factory.makeJP around the matching dialog show, click or back press.
     */
    private static JoinPoint.StaticPart joinPointExitDialog = null;
    private static JoinPoint.StaticPart joinPointWeakDialog = null;
    private static JoinPoint.StaticPart joinPointCommonDialog = null;
    private static JoinPoint.StaticPart joinPointTipsDialog = null;
    private static JoinPoint.StaticPart joinPointCannotSupport = null;
    private static JoinPoint.StaticPart joinPointPowerError = null;

    private static JoinPoint.StaticPart joinPointOnBackPressed = null;
    private static JoinPoint.StaticPart joinPointOnClick = null;

    static {
        // Runs when the class loads, so every descriptor is set before any instance calls
        // Factory.makeJP.
        AppMethodBeat.i(84013);
        initJoinPoints();
        AppMethodBeat.o(84013);
    }

    /**
     * Builds each descriptor from a kind (method call or execution) and a signature naming the
     * method, its declaring type, parameter types and names, and return type.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(84021);
        Factory factory = new Factory("WifiConnectActivity.java", WifiConnectActivity.class);
        joinPointPowerError = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.dialog.PowerErrorDialog", "", "", "", "void"), 659);
        joinPointCannotSupport = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.dialog.CannotSupportDialog", "", "", "", "void"), 695);
        joinPointOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity", "android.view.View", "v", "", "void"), 606);
        joinPointTipsDialog = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog", "", "", "", "void"), 725);
        joinPointWeakDialog = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 889);
        joinPointCommonDialog = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 904);
        joinPointExitDialog = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 1162);
        joinPointOnBackPressed = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity", "", "", "", "void"), 1179);
        AppMethodBeat.o(84021);
    }
}

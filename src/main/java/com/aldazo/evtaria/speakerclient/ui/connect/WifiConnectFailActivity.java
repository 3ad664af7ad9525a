/*
 * Shows the Wi-Fi setup failure screen and routes the user from it. A "device_type" extra, 1 when
 * absent, picks the help URL, the reconnect behaviour and the prodId sent with the page-view and
 * page-exit trace events. For type 1, the reconnect button opens BluetoothAutoConnectActivity, and
 * a local receiver closes this screen on "action_close_connect_wifi_fail". That receiver is
 * registered in initViews and removed in onDestroy. Other types return result 2 or open
 * BluetoothConnectActvity, depending on ConnectState.currentMode.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectMode;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectState;
import com.aldazo.evtaria.speakerclient.ui.web.ActivityUrls;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Wi-Fi连接失败页面
 */
public class WifiConnectFailActivity extends Activity implements View.OnClickListener {

    /**
     * Stays 1 when the intent lacks the extra; onClick and onDestroy also read it.
     */
    private int deviceType = 1;  //设备类型，默认1
    private TextView reconnectButton;

    /**
     * This field is non-null only when deviceType is 1, which is why onDestroy checks it before
     * unregistering.
     */
    private LocalFinishReceiver finishReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(84040);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_connect_fail);
        initViews();
        AppMethodBeat.o(84040);
    }

    private void initViews() {
        AppMethodBeat.i(84050);
        ImageView helpView = findViewById(R.id.always_connect_fail);
        findViewById(R.id.quite_wifi_btn).setOnClickListener(this);
        reconnectButton = findViewById(R.id.reconnect_wifi_btn);
        reconnectButton.setOnClickListener(this);
        helpView.setOnClickListener(this);
        TextView titleText = findViewById(R.id.title_text);
        if (getIntent() != null && getIntent().hasExtra("device_type")) {
            // The drawable is swapped whenever the extra is present, even when its value is 1.
            deviceType = getIntent().getIntExtra("device_type", 1);
            Drawable drawable = getResources().getDrawable(R.drawable.pic_failed_box);
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        // 类型1时重连按钮改为蓝牙配网，并注册receiver用于关闭本页面
        if (deviceType == 1) {
            reconnectButton.setText("蓝牙配网");
            finishReceiver = new LocalFinishReceiver();
            // A local broadcast on this action closes the page, because starting
            // BluetoothAutoConnectActivity from the reconnect button does not finish it.
            LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("action_close_connect_wifi_fail"));
        }
        // This page-view event carries fixed page ids and the device type as prodId; for example,
        // type 3 sends prodId "3".
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.pageView(9488, "connectFail");

        builder.put("currPage", "connectFail");
        builder.put("currPageId", "v217pg1911007");

        builder.put("prodId", deviceType + "");

        builder.send();

        AppMethodBeat.o(84050);
    }

    /**
     * This static part is assigned in ajc$preClinit from the static block below, which runs after
     * this = null initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(84055);
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(makeJP);
        String url;
        switch (v.getId()) {
            case R.id.always_connect_fail: //网络异常帮助
                // The help URL depends on the type: 2 opens activityUrl4, 3 opens activityUrl5,
                // and 1 or any other value opens activityUrl2.
                switch (deviceType) {
                    case 2:
                        url = ActivityUrls.activityUrl4;
                        break;
                    case 3:
                        url = ActivityUrls.activityUrl5;
                        break;
                    default:
                        url = ActivityUrls.activityUrl2;
                        break;
                }
                HelpWebView.startWebViewActivity(this, getString(R.string.help_network), url);
                break;
            case R.id.quite_wifi_btn:
                // Result 1 is set only on this path, and the mode is reset to WIFI before the
                // activity finishes.
                setResult(1);
                ConnectState.currentMode = ConnectMode.WIFI;
                finish();
                break;
            case R.id.reconnect_wifi_btn:
                if (deviceType == 1) {
                    Intent intent = new Intent(this, BluetoothAutoConnectActivity.class);
                    startActivity(intent);
                } else {

                    // If currentMode is neither WIFI nor BLUETOOTH, the button does nothing and
                    // the page stays open.
                    if (ConnectState.currentMode == ConnectMode.WIFI) {
                        setResult(2);
                        finish();
                    } else if (ConnectState.currentMode == ConnectMode.BLUETOOTH) {
                        Intent intent = new Intent(this, BluetoothConnectActvity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
        AppMethodBeat.o(84055);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(84061);
        // Back returns result 2, the same code as reconnecting in WIFI mode, and skips
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2);
            finish();
            AppMethodBeat.o(84061);
            return false;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(84061);
        return onKeyDown;
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(84057);
        super.onResume();
        AppMethodBeat.o(84057);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(84064);
        super.onDestroy();
        // The exit event uses the same page id and prodId as the page-view event sent in
        // initViews.
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.pageExit(9489);

        builder.put("currPageId", "v217pg1911007");

        builder.put("prodId", deviceType + "");

        builder.send();

        // The null check skips types other than 1, for which no receiver was registered.
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        }
        AppMethodBeat.o(84064);
    }

    static {
        AppMethodBeat.i(84065);
        ajc$preClinit();
        AppMethodBeat.o(84065);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(84068);
        Factory aspectFactory = new Factory("WifiConnectFailActivity.java", WifiConnectFailActivity.class);
        ajc$tjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectFailActivity", "android.view.View", "v", "", "void"), 97);
        AppMethodBeat.o(84068);
    }

    /**
     * Declared as an inner class so that it can finish the enclosing activity; the action is
     * checked again even though the filter already limits it.
     */
    public class LocalFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(84030);
            if ("action_close_connect_wifi_fail".equals(intent.getAction())) {
                WifiConnectFailActivity.this.finish();
            }
            AppMethodBeat.o(84030);
        }
    }

}

/*
 * Shows the Wi-Fi connection failure screen and sends the user's choice back to the launching
 * activity as a result code: QUIT_CONNECT (1) also sets the shared ConnectMode to Wi-Fi mode, and
 * RECONNECT (2) asks for a retry. The device type taken from the launch intent chooses which help
 * page the failure image opens. It is also sent as prodId with the page-view and page-exit trace
 * events. onCreate sets the layout before init because init looks up views by id. Every click is
 * reported to PluginAgent through a static join point before the handler acts on it.
 */
package com.sylador.ting.android.smartdevice.bleconnect;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmhybrid.util.HybridHelper;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.connect.manage.ConnectMode;
import com.sylador.ting.android.smartdevice.bleconnect.connect.manage.Mode;
import com.sylador.ting.android.smartdevice.util.SmartDevicePackageUtil;
import com.sylador.ting.android.smartdevice.util.StatusBarUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * WIFI连接失败的Activity
 */

public class WifiConnectFailActivity extends BaseFragmentActivity2 implements View.OnClickListener {

    private static final String WIFI_FAIL_COUNT = "fail_count";
    private static final String CONNECT_FROM = "from";
    /**
     * Defaults to Evtaria and is replaced only when the launching intent carries FLAG_DEVICE_TYPE.
     * Any value other than NANO or NANO_BATTERY gets the Evtaria help page.
     */
    private int deviceType =1;
    /**
     * prodId in the trace events is the decimal string of these numbers, for example "2" for a
     * nano device.
     */
    public static final int DEVICE_TYPE_EVTARIA = 1;
    public static final int DEVICE_TYPE_NANO = 2;
    public static final int DEVICE_TYPE_NANO_BATTERY = 3;

    public static final String FLAG_DEVICE_TYPE = "device_type";


    /**
     * Result codes passed to setResult for the caller. The back key also returns RECONNECT.
     */
    private static final int QUIT_CONNECT = 1;
    private static final int RECONNECT = 2;
    private static final int FAIL_COUNT = 2;

    private void init() {

        ImageView imageView = (ImageView) findViewById(R.id.always_connect_fail);
        findViewById(R.id.quite_wifi_btn).setOnClickListener(this);
        findViewById(R.id.reconnect_wifi_btn).setOnClickListener(this);
        imageView.setOnClickListener(this);

        TextView titleText = (TextView) findViewById(R.id.title_text);

        // The intent and its extras are both checked before containsKey, so a launch without
        // extras keeps the default type 1.
        if (getIntent()!=null && getIntent().getExtras()!=null){
            if (getIntent().getExtras().containsKey(FLAG_DEVICE_TYPE)){
                deviceType = getIntent().getIntExtra(FLAG_DEVICE_TYPE,DEVICE_TYPE_EVTARIA);
            }
        }

        /*有手机状态栏 则 适配状态栏*/
        if (StatusBarUtil.handleStatus(this)) {
            // When handleStatus returns true, the top padding pushes the error layout down by the
            // status bar height.
            int statusBarHeight = BaseUtil.getStatusBarHeight(this);
            View linErrorLayout = findViewById(R.id.lin_error_layout);
            linErrorLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        //页面曝光
        new XMTraceApi.EventBuilder()
                .pageView(22505, "connectFail")
                .put("currPage","connectFail")
                .put("currPageId", "v217pg1911001")
                .put("sn", "")
                .put("prodId", deviceType + "")
                .send();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_device_wifi_connect_fail);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //页面退出
        new XMTraceApi.EventBuilder()
                .pageExit(22506)
                .put("currPageId", "v217pg1911001")
                .put("prodId", deviceType + "")
                .send();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back counts as a retry, not a quit. super is skipped for this key, so the activity
        // closes through finish and the base handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 用户按下的是返回键
            setResult(RECONNECT);//重新连接
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Builds the description of onClick's execution that each click passes to PluginAgent. The
     * static block runs it at class load, so ajc$tjp_0 is set before any click.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("WifiConnectFailActivity.java", WifiConnectFailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sylador.ting.android.smartdevice.bleconnect.WifiConnectFailActivity", "android.view.View", "v", "", "void"), 79);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        // This runs before the id dispatch, so every click is traced, including taps that change
        // nothing.
        PluginAgent.aspectOf().onClick(Factory.makeJP(ajc$tjp_0, this, this, v));
        int id = v.getId();
        if (id == R.id.always_connect_fail) {
            String URL;
            // Example: type 3 inside the Evtaria app opens the XY nano battery page, and outside
            // it opens the nano battery page. Any type other than 2 or 3 opens the XY help page in
            // both branches.
            if (deviceType==DEVICE_TYPE_NANO) {
                if (SmartDevicePackageUtil.isEvtaRiaApp(WifiConnectFailActivity.this)) {
                    URL = URLS.XY_NANO_HELP_URL_NO_NETWORK;
                }else {
                    URL = URLS.NANO_HELP_URL_NO_NETWORK;
                }
            } else if (deviceType==DEVICE_TYPE_NANO_BATTERY) {
                if (SmartDevicePackageUtil.isEvtaRiaApp(WifiConnectFailActivity.this)) {
                    URL = URLS.XY_NANO_BATTERY_HELP_URL_NO_NETWORK;
                }else {
                    URL = URLS.NANO_BATTERY_HELP_URL_NO_NETWORK;
                }
            } else {
                if (SmartDevicePackageUtil.isEvtaRiaApp(WifiConnectFailActivity.this)) {
                    URL = URLS.XY_HELP_URL_NO_NETWORK;
                }else {
                    URL = URLS.XY_HELP_URL_NO_NETWORK;
                }
            }
            // 已带查询参数的地址用 & 追加
            HybridHelper.openUrl(this,URL+ (URL.contains("?") ? "&" : "?") + "_default_share=0");

        } else if (id == R.id.quite_wifi_btn) {
            setResult(QUIT_CONNECT);
            // The shared mode is set before finish, so it is already Wi-Fi mode when the caller
            // gets QUIT_CONNECT.
            ConnectMode.currentMode = Mode.WIFIMODE;
            finish();
        } else if (id == R.id.reconnect_wifi_btn) {
            // Retry only acts while the shared mode is Wi-Fi. In any other mode the tap does
            // nothing and the screen stays open.
            if (ConnectMode.currentMode == Mode.WIFIMODE) {
                setResult(RECONNECT);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

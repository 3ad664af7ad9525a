/*
 * Failure screen shown after a Wi-Fi connection attempt, offering retry, quit and help. Results go
 * back through setResult. Retry in WIFI mode returns 2, as does the Back key, and quit returns 1
 * and forces WIFI mode. Retry in BLUETOOTH mode opens BluetoothConnectActvity and keeps this
 * screen open. On creation it may show a CloseDialog for repeated failures. Clicks go through
 * ClickAspect with a closure that calls handleClick, and the dialog's show is reported to
 * PluginAgent.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.connect.BluetoothConnectActvity;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectMode;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectState;
import com.aldazo.evtaria.speakerclient.ui.web.URLS;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;
import com.aldazo.evtaria.speakerclient.utils.ConnectionChecker;
import com.aldazo.evtaria.speakerclient.widget.dialog.CloseDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.click.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BleWifiConnectFailActivity extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(58059);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect clickAspect = ClickAspect.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            // the aspect runs the closure, which calls handleClick
            clickAspect.aroundClick(new BleWifiConnectFailClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(58059);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only through the aspect closure; it reports the click to PluginAgent and then
     * branches on the view id.
     */
    static final void handleClick(BleWifiConnectFailActivity activity, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(58071);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.reconnect_wifi_btn:
                // If the mode is neither WIFI nor BLUETOOTH, retry does nothing.
                if (ConnectState.currentMode == ConnectMode.WIFI) {
                    activity.setResult(2);
                    activity.finish();
                } else if (ConnectState.currentMode == ConnectMode.BLUETOOTH) {
                    activity.startActivity(new Intent(activity, BluetoothConnectActvity.class));
                }

                break;
            case R.id.quite_wifi_btn:
                // The result is set before finish so the caller receives 1; the mode is reset to
                // WIFI whatever it was.
                activity.setResult(1);
                ConnectState.currentMode = ConnectMode.WIFI;
                activity.finish();
                break;
            case R.id.always_connect_fail:
                // Opens the help page with a localized title and the no-network help URL.
                HelpWebView.startWebViewActivity(activity, activity.getString(R.string.help_network), URLS.NANO_HELP_URL_NO_NETWORK);
                break;
        }
        AppMethodBeat.o(58071);
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Describes the call to CloseDialog.show; used only in showCloseDialog.
     */
    private static JoinPoint.StaticPart showDialogJoinPoint = null;

    /**
     * Run from the static block, so both static parts exist before onClick or showCloseDialog can
     * use them.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(58074);
        Factory factory = new Factory("BleWifiConnectFailActivity.java", BleWifiConnectFailActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.bleconnect.BleWifiConnectFailActivity", "android.view.View", "v", "", "void"), 67);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.dialog.CloseDialog", "", "", "", "void"), 102);
        AppMethodBeat.o(58074);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(58055);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_connect_fail);
        initViews();
        AppMethodBeat.o(58055);
    }

    static {
        AppMethodBeat.i(58069);
        initJoinPoints();
        AppMethodBeat.o(58069);
    }

    private void initViews() {
        AppMethodBeat.i(58058);
        ImageView helpView = (ImageView) findViewById(R.id.always_connect_fail);
        findViewById(R.id.quite_wifi_btn).setOnClickListener(this);
        findViewById(R.id.reconnect_wifi_btn).setOnClickListener(this);
        helpView.setOnClickListener(this);

        // Both extras must be present; all four inner conditions must then hold. For example,
        // fail_count 2, a non-null "from", WIFI mode and a live connection show the dialog, while
        // fail_count 1 does not. A "from" key mapped to null also fails.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("fail_count") && getIntent().getExtras().containsKey("from")) {
            if (getIntent().getIntExtra("fail_count", 0) >= 2 && ConnectState.currentMode == ConnectMode.WIFI && getIntent().getStringExtra("from") != null && ConnectionChecker.isConnected()) {
                showCloseDialog();
            }

        }

        AppMethodBeat.o(58058);
    }


    private void showCloseDialog() {
        AppMethodBeat.i(58064);
        final Dialog closeDlgBldr = new CloseDialog(this, R.style.ActionSheetDialogStyle);
        // Touching outside does not dismiss this dialog.
        closeDlgBldr.setCanceledOnTouchOutside(false);
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, closeDlgBldr);
        try {

            closeDlgBldr.show();

        } finally {
            // In finally, so PluginAgent is notified and the AppMethodBeat bracket is closed even
            // if show throws.
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(58064);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        AppMethodBeat.i(58067);
        // Back sets result 2, the same as retry in WIFI mode, and finishes. super is skipped, so
        // the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2);
            this.finish();
            AppMethodBeat.o(58067);
            return false;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(58067);
        return onKeyDown;
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(58061);
        super.onResume();
        AppMethodBeat.o(58061);
    }

    /**
     * Rethrows any Throwable from aroundClick unwrapped by treating it as unchecked; it never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

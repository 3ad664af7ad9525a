/*
 * Intro screen for Bluetooth setup. Its back icon finishes the activity, and its start button sets
 * the shared ConnectState.currentMode to BLUETOOTH and opens BluetoothSearchActivity. Each click
 * goes through ClickAspect. onClick builds an AspectJ join point from a static part made once in
 * the static initializer, wraps it with the view in a BleConnectClickClosure, and hands it to
 * aroundClick. That closure then calls handleClick. Each method is bracketed by AppMethodBeat.i/o
 * calls carrying a numeric id.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.BluetoothSearchActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectMode;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectState;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.click.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BleConnectActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(72480);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_buletooth);
        initView();
        initData();
        AppMethodBeat.o(72480);
    }

    private void initData() {
    }

    private void initView() {
        AppMethodBeat.i(72481);
        initTheme();
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText(R.string.bluetooth_title);
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        TextView btn = (TextView) findViewById(R.id.tv_start_connect);
        btn.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        AppMethodBeat.o(72481);
    }

    private void initTheme() {
        AppMethodBeat.i(72484);
        // statusBarTranslucent comes from BaseActivity; when set, the top bar is padded by the
        // status bar height so its content sits below the status bar.
        if (statusBarTranslucent) {
            View statusBar = findView(R.id.rl_top);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight();
            statusBar.setPadding(0, statusBarHeight, 0, 0);
        }
        AppMethodBeat.o(72484);
    }

    /**
     * Filled once by the static initializer, so it is set before any click arrives.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(72490);
        initJoinPoints();
        AppMethodBeat.o(72490);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(72487);
            // Records this activity as both this and target, with the clicked view as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect clickAspect = ClickAspect.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            // the aspect runs the closure, which calls handleClick
            clickAspect.aroundClick(new BleConnectClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(72487);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, so the closure passes the activity in explicitly. It reports the click to
     * PluginAgent first; views other than the two handled ids do nothing.
     */
    static final void handleClick(BleConnectActivity activity, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(72491);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.iv_left:
                activity.finish();
                break;
            case R.id.tv_start_connect:
                // currentMode is static shared state, read elsewhere (for example by
                // BleWifiConnectFailActivity), so it is set before the next screen opens.
                ConnectState.currentMode = ConnectMode.BLUETOOTH;
                activity.openActivity(BluetoothSearchActivity.class);
                break;


        }
        AppMethodBeat.o(72491);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(72494);
        Factory factory = new Factory("BleConnectActivity.java", BleConnectActivity.class);
        // Describes a public ("1") onClick(View) returning void, matching the method above.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.bleconnect.BleConnectActivity", "android.view.View", "view", "", "void"), 65);
        AppMethodBeat.o(72494);
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable from aroundClick,
     * checked or not, is rethrown unwrapped; it never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

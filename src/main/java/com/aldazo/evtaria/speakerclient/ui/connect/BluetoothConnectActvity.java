/*
 * Entry screen for Bluetooth setup that shows a titled page with a start button and a back icon.
 * The back icon finishes the screen. The start button sets ConnectState.currentMode to
 * ConnectMode.BLUETOOTH before opening BluetoothSearchActivity, so the next screens see Bluetooth
 * as the active mode.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectState;
import com.aldazo.evtaria.speakerclient.ui.connect.b.ConnectMode;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BluetoothConnectActvity extends BaseActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * When the status bar is translucent, the top bar is padded down by the status-bar height.
     */
    private void initTheme() {
        AppMethodBeat.i(81470);
        if (statusBarTranslucent) {
            findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        AppMethodBeat.o(81470);
    }

    private void initView() {
        AppMethodBeat.i(81467);
        initTheme();
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.bluetooth_title);
        ImageView leftView = findViewById(R.id.iv_left);
        TextView tv_start_connect = findViewById(R.id.tv_start_connect);
        tv_start_connect.setOnClickListener(this);
        leftView.setOnClickListener(this);
        AppMethodBeat.o(81467);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(81472);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        // Any id other than the back icon or the start button is ignored.
        if (id != R.id.iv_left) {
            if (id == R.id.tv_start_connect) {
                // The mode is set before the activity opens, so it is already in place when
                // BluetoothSearchActivity starts.
                ConnectState.currentMode = ConnectMode.BLUETOOTH;
                openActivity(BluetoothSearchActivity.class);
            }
        } else {
            finish();
        }
        AppMethodBeat.o(81472);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        AppMethodBeat.i(81463);
        AppMethodBeat.create(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_connect_buletooth);
        initView();
        initData();
        AppMethodBeat.o(81463);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(81477);
        Factory factory = new Factory("BluetoothConnectActvity.java", BluetoothConnectActvity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.connect.BluetoothConnectActvity", "android.view.View", "view", "", "void"), 61);
        AppMethodBeat.o(81477);
    }

    static {
        AppMethodBeat.i(81474);
        ajc$preClinit();
        AppMethodBeat.o(81474);
    }

    private void initData() {
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

}

/*
 * Receives BluetoothUtil's report on the currently connected A2DP device and steers
 * BluetoothAutoConnectActivity. A connected device whose name BluetoothUtil.isDaYaDevice accepts
 * goes to jumpToConnectActivity. When no device is connected, a search is started through
 * scheduleSearch.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.sylador.ting.android.smartdevice.util.BluetoothUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * A2dp已连接设备的回调
 */
class A2dpConnectionListener implements BluetoothUtil.ConnectedCallback {

    final BluetoothAutoConnectActivity activity;

    A2dpConnectionListener(BluetoothAutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void connected(BluetoothDevice device) {
        AppMethodBeat.i(81321);
        Log.i("AutoConnectActivity", "A2dpDevice connected: " + device.getName());
        //已连接的是大雅音箱
        if (BluetoothUtil.isDaYaDevice(device.getName())) {
            // A connected device that fails the name check is only logged, and the activity is
            // left as it is.
            activity.jumpToConnectActivity(device);
        }
        AppMethodBeat.o(81321);
    }

    @Override
    public void noConnectDevice() {
        AppMethodBeat.i(81323);
        Log.i("AutoConnectActivity", "A2dpDevice noConnectDevice: ");
        activity.scheduleSearch(0L);
        AppMethodBeat.o(81323);
    }
}

/*
 * Feeds search results into the pairing screen. Discovered devices are handed to DeviceFoundTask
 * on the UI thread, and a state change reloads the list from the manager's bonded devices. When
 * the search ends, the progress bar stops being indeterminate. The other callbacks only log.
 * Unlike the auto-connect listener, it does not check whether the screen is in the foreground.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 监听蓝牙连接情况.
 *
 */
class BluetoothSearchListener implements BluetoothConnectManager.BluetoothStateListener {
    // CHECKSTYLE IGNORE 1 LINE
    final BluetoothSearchActivity activity;

    BluetoothSearchListener(BluetoothSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBluetoothDevice(final BluetoothDevice device) {
        AppMethodBeat.i(81486);
        // 发现设备
        activity.runOnUiThread(new DeviceFoundTask(this, device));
        AppMethodBeat.o(81486);
    }

    @Override
    public void onBltStateChanged() {
        AppMethodBeat.i(81487);
        // The list shown becomes the bonded devices, not the search results that DeviceFoundTask
        // collects.
        activity.updateDeviceList(BluetoothConnectManager.getInstance().getBondedDevices());
        AppMethodBeat.o(81487);
    }

    @Override
    public void onBltSearchEnd() {
        AppMethodBeat.i(81488);
        Log.d("BluetoothSearchActivity", "SearchEnd:");
        activity.searchProgress.setIndeterminate(false);
        AppMethodBeat.o(81488);
    }

    @Override
    public void onBltIng(BluetoothDevice device) {
        AppMethodBeat.i(81489);
        Log.d("BluetoothSearchActivity", "connect device:" + device.getName());
        AppMethodBeat.o(81489);
    }

    @Override
    public void onBltEnd(BluetoothDevice device) {
        AppMethodBeat.i(81491);
        Log.d("BluetoothSearchActivity", "connect device: " + device.getName() + " success");
        AppMethodBeat.o(81491);
    }

    @Override
    public void onBltNone(BluetoothDevice device) {
        AppMethodBeat.i(81494);
        Log.d("BluetoothSearchActivity", "connect device:" + device.getName());
        AppMethodBeat.o(81494);
    }
}

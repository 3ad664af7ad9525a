/*
 * Turns classic-Bluetooth connection state changes into the auto-connect activity's flow. While
 * the screen is in the foreground, the disconnected, connecting and disconnecting states each
 * leave isConnecting true and arm a 10 s failure check through scheduleConnectFailureOf. A connect
 * failure asks for that check with no delay. A successful connection cancels the pending check for
 * the same address. Then it either opens the connect screen after 3 s for a device passing
 * isDaYaDevice, or restarts the search after 3 s for any other device.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;
import com.sylador.ting.android.smartdevice.util.BluetoothUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 蓝牙连接回调类.
 *
 */
class BluetoothConnectListener implements BluetoothConnectManager.ConnectListener {
    // CHECKSTYLE IGNORE 1 LINE
    final BluetoothAutoConnectActivity activity;

    BluetoothConnectListener(BluetoothAutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionStateChanged(final BluetoothDevice device, int state) {
        AppMethodBeat.i(81350);
        String deviceName = device.getName();
        Log.i("AutoConnectActivity", String.format("ConnectListener.StateChange: deviceName=%s, state=%s,",
                deviceName, state));
        Log.i("AutoConnectActivity", "isShowing:" + activity.isForeground);
        // Background callbacks are dropped, so no flag or timer changes while the screen is
        // hidden.
        if (!activity.isForeground) {
            AppMethodBeat.o(81350);
            return;
        }
        switch (state) {
            case BluetoothProfile.STATE_DISCONNECTED:
                // After this case isConnecting is true and a 10 s failure check is armed for this
                // address.
                activity.isConnecting = false;
                Log.i("AutoConnectActivity", "蓝牙连接已断开");
                Log.i("AutoConnectActivity", "当前正在连接蓝牙中...");
                activity.isConnecting = true;
                BluetoothAutoConnectActivity.scheduleConnectFailureOf(activity, device.getAddress(), 10000L);
                break;
            case BluetoothProfile.STATE_CONNECTED:
                Log.i("AutoConnectActivity", "经典蓝牙已连接成功！");
                // Only a check armed for this same address is cancelled; a connection to another
                // device leaves it pending.
                if (device.getAddress() != null && device.getAddress().equals(activity.failedAddress)) {
                    activity.handler.removeCallbacks(activity.connectFailureRunnable);
                }
                // Only a connection the screen was waiting on is acted on; with isConnecting
                // already false, nothing more happens.
                if (activity.isConnecting) {
                    activity.isConnecting = false;
                    if (BluetoothUtil.isDaYaDevice(deviceName)) {
                        // Clearing every pending callback and message first keeps search and
                        // failure timers from firing during the 3 s wait.
                        activity.handler.removeCallbacksAndMessages(null);
                        // 延时 3s 后在主线程处理已连接的设备
                        activity.handler.postDelayed(() -> {
                            AppMethodBeat.i(81352);
                            // runOnUiThread makes the jump run on the main thread, whatever looper
                            // the handler uses.
                            activity.runOnUiThread(() -> {
                                AppMethodBeat.i(81353);
                                activity.jumpToConnectActivity(device);
                                AppMethodBeat.o(81353);
                            });
                            AppMethodBeat.o(81352);
                        }, 3000);
                    } else {
                        Log.e("AutoConnectActivity", "当前连接蓝牙非小雅AI音箱，3s后将继续扫描");
                        activity.scheduleSearch(3000);
                    }
                }
                break;
            case BluetoothProfile.STATE_CONNECTING:
                Log.i("AutoConnectActivity", "当前正在连接蓝牙中...");
                activity.isConnecting = true;
                BluetoothAutoConnectActivity.scheduleConnectFailureOf(activity, device.getAddress(), 10000L);
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                activity.isConnecting = false;
                Log.i("AutoConnectActivity", "断开蓝牙连接中...");
                activity.isConnecting = false;
                Log.i("AutoConnectActivity", "蓝牙连接已断开");
                Log.i("AutoConnectActivity", "当前正在连接蓝牙中...");
                activity.isConnecting = true;
                BluetoothAutoConnectActivity.scheduleConnectFailureOf(activity, device.getAddress(), 10000L);
                break;
        }
        AppMethodBeat.o(81350);
    }

    @Override
    public void onConnectFailed(String address) {
        AppMethodBeat.i(81351);
        Log.i("AutoConnectActivity", "ConnectListener.ConnectFailure: " + address);
        activity.isConnecting = false;
        // A delay of 0 instead of 10000 asks for the failure handling without the wait used by the
        // state cases.
        BluetoothAutoConnectActivity.scheduleConnectFailureOf(activity, address, 0);
        AppMethodBeat.o(81351);
    }

}

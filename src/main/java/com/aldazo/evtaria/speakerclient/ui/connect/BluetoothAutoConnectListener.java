/*
 * Feeds Bluetooth search events on the auto-connect screen into the activity's connection queue
 * and keeps the search going. Every handler that acts checks activity.isForeground first and does
 * nothing while the screen is hidden. A newly found speaker is either bonded and connected at once
 * or queued while another connection runs. Discovery and search end both re-arm
 * continueSearchRunnable on the activity's handler. The devices list, isConnecting flag and
 * handler are shared with the activity and the connection listener.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;
import com.sylador.ting.android.smartdevice.util.BluetoothUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 蓝牙回调类.
 *
 */
class BluetoothAutoConnectListener implements BluetoothConnectManager.BluetoothStateListener {
    // CHECKSTYLE IGNORE 1 LINE
    final BluetoothAutoConnectActivity activity;

    BluetoothAutoConnectListener(BluetoothAutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBltStateChanged() {
        // The finally block makes sure the closing o call runs on the early return too.
        AppMethodBeat.i(81334);
        try {
            Log.i("AutoConnectActivity", "BltStateListener-onBltStateChanged，isShow:" + activity.isForeground);
            if (!activity.isForeground) {
                return;
            }
            List<BluetoothDevice> deviceList = BluetoothConnectManager.getInstance().getEvtariaDevices();
            // An empty list leaves the current queue as it is. Otherwise the whole queue is
            // replaced under the list's lock, and the next device is connected while that lock is
            // still held.
            if (deviceList.size() > 0) {
                synchronized (activity.devices) {
                    activity.devices.clear();
                    activity.devices.addAll(deviceList);
                    activity.connectNextDevice();
                }
            }
        } finally {
            AppMethodBeat.o(81334);
        }
    }

    @Override
    public void onBluetoothDevice(BluetoothDevice device) {
        AppMethodBeat.i(81332);
        Log.i("AutoConnectActivity", "BltStateListener-isShowing" + activity.isForeground);
        if (!activity.isForeground) {
            AppMethodBeat.o(81332);
            return;
        }
        String deviceName = device.getName();
        // Unnamed devices return here, before the search timer below is re-armed.
        if (TextUtils.isEmpty(deviceName)) {
            AppMethodBeat.o(81332);
            return;
        }
        Log.i("AutoConnectActivity", "BltStateListener-findDevice: :" + deviceName);
        if (deviceName != null && deviceName.startsWith("小雅-")) {
            // Only unbonded devices with the name prefix are handled. createBond is only called on
            // API 19 and above, where it exists.
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                Log.d("AutoConnectActivity", "find 小雅device:" + device.getName());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    device.createBond();
                }
                // While another connection runs, the device waits in the queue for
                // connectNextDevice; otherwise it is connected right away.
                if (activity.isConnecting) {
                    Log.e("AutoConnectActivity", "正在连接其他设备中");
                    activity.devices.add(device);
                } else {
                    Log.e("AutoConnectActivity", "搜索到新的设备，直接开始连接");
                    activity.startConnectBluetooth(device);
                }
            }
        }

        // Each named device pushes the continue-search timer back to 12 s. The next search
        // therefore starts only after 12 s pass with no new named device.
        activity.handler.removeCallbacks(activity.continueSearchRunnable);
        activity.handler.postDelayed(activity.continueSearchRunnable, 12000);
        AppMethodBeat.o(81332);
    }

    @Override
    public void onBltIng(BluetoothDevice device) {
        AppMethodBeat.i(81336);
        Log.d("AutoConnectActivity", "BltStateListener-onBltIng:" + device.getName());
        AppMethodBeat.o(81336);
    }

    @Override
    public void onBltEnd(BluetoothDevice device) {
        AppMethodBeat.i(81338);
        Log.d("AutoConnectActivity", "BltStateListener-onBltEnd: " + device.getName());
        AppMethodBeat.o(81338);
    }

    @Override
    public void onBltNone(BluetoothDevice device) {
        AppMethodBeat.i(81340);
        Log.d("AutoConnectActivity", "BltStateListener-onBltNone:" + device.getName());
        AppMethodBeat.o(81340);
    }

    @Override
    public void onBltSearchEnd() {
        AppMethodBeat.i(81335);
        Log.i("AutoConnectActivity", "BltStateListener-SearchEnd()");
        // A 3 s restart is scheduled only when nothing is connecting and no A2DP link is up.
        if (activity.isConnecting) {
            Log.i("AutoConnectActivity", "蓝牙搜索结束，正在连接设备中，等待连接回调即可");
        } else if (!BluetoothUtil.isConnectedA2dp()){
            Log.i("AutoConnectActivity", "蓝牙搜索结束，当前没有连接设备，3秒后启动继续搜索");
            activity.handler.removeCallbacks(activity.continueSearchRunnable);
            activity.handler.postDelayed(activity.continueSearchRunnable, 3000);
        }
        AppMethodBeat.o(81335);
    }
}

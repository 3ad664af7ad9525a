/*
 * Turns Bluetooth system broadcasts into callbacks on the two listeners held by
 * BluetoothConnectManager, which registers this receiver in register. Every intent first has its
 * action and all of its extras logged. Then each action check runs in turn, and a match forwards
 * the intent's device or state to eventListener or, for connection-state changes, to
 * connectionListener. Each callback is skipped while its listener is null.
 */
package com.aldazo.evtaria.speakerclient.ui.connect.b;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BluetoothBroadcastReceiver extends BroadcastReceiver {

    /**
     * Listeners are read from this manager on each broadcast, so changes made through register or
     * setConnectionListener take effect without creating a new receiver.
     */
    final BluetoothConnectManager manager;

    BluetoothBroadcastReceiver(BluetoothConnectManager manager) {
        this.manager = manager;
    }

    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(84161);
        String action = intent.getAction();
        AppLogger.info(BluetoothConnectManager.TAG, "接收到蓝牙广播，Action :" + action);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Keys are copied to an array before the loop, and each extra is then logged by key;
            // this output serves diagnostics only.
            for (Object key : bundle.keySet().toArray()) {
                String key1 = key.toString();
                Log.d(BluetoothConnectManager.TAG, key1 + ":" + bundle.get(key1));
            }
        }
        // The checks are separate ifs rather than else-ifs; an intent still matches at most one,
        // because the action strings differ.
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (this.manager.eventListener != null) {
                this.manager.eventListener.onBluetoothDevice(device);
            }
        }
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            BluetoothDevice device2 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // The cases are the platform bond states BOND_NONE (10), BOND_BONDING (11) and
            // BOND_BONDED (12); any other value leaves the switch with no callback.
            switch (device2.getBondState()) {
                case 10:
                    Log.d(BluetoothConnectManager.TAG, "取消配对");
                    if (this.manager.eventListener != null) {
                        this.manager.eventListener.onBltNone(device2);
                        break;
                    }
                    break;
                case 11:
                    Log.d(BluetoothConnectManager.TAG, "正在配对......");
                    if (this.manager.eventListener != null) {
                        this.manager.eventListener.onBltIng(device2);
                        break;
                    }
                    break;
                case 12:
                    Log.d(BluetoothConnectManager.TAG, "完成配对");
                    if (this.manager.eventListener != null) {
                        this.manager.eventListener.onBltEnd(device2);
                        break;
                    }
                    break;
            }
        }
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            AppLogger.debug(BluetoothConnectManager.TAG, "discovery finished,start connect bluetooth server");
            if (this.manager.eventListener != null) {
                this.manager.eventListener.onBltSearchEnd();
            }
        }
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            AppLogger.debug(BluetoothConnectManager.TAG, "state changed");
            if (this.manager.eventListener != null) {
                this.manager.eventListener.onBltStateChanged();
            }
        }
        if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // Defaults to 0 when the extra is missing; the raw value goes to the listener
            // unchanged.
            int intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0);
            Log.i(BluetoothConnectManager.TAG, "蓝牙连接状态改变：" + intExtra);
            BluetoothDevice device3 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (this.manager.connectionListener != null) {
                this.manager.connectionListener.onConnectionStateChanged(device3, intExtra);
            }
        }
        AppMethodBeat.o(84161);
    }
}

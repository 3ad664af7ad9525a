/*
 * Keeps BluetoothConnectManager.a2dp in step with the A2DP profile proxy that requestA2dpProxy
 * asks for. The proxy is stored when the service connects and cleared when it disconnects, and any
 * other profile is ignored. connect2 reads this field to decide whether it can attempt a
 * connection.
 */
package com.aldazo.evtaria.speakerclient.ui.connect.b;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ProfileServiceListener implements BluetoothProfile.ServiceListener {

    final BluetoothConnectManager manager;

    ProfileServiceListener(BluetoothConnectManager bluetoothConnectManager) {
        this.manager = bluetoothConnectManager;
    }

    public void onServiceDisconnected(int profile) {
        AppMethodBeat.i(84116);
        Log.i(BluetoothConnectManager.TAG, "onServiceDisconnected()");
        // The same profile that onServiceConnected checks.
        if (profile == BluetoothProfile.A2DP) {
            this.manager.a2dp = null;
        }
        AppMethodBeat.o(84116);
    }

    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        AppMethodBeat.i(84143);
        Log.i(BluetoothConnectManager.TAG, "onServiceConnected() ");
        if (profile == BluetoothProfile.A2DP) {
            // The cast holds because only the A2DP profile reaches this branch.
            this.manager.a2dp = (BluetoothA2dp) proxy;
        }
        AppMethodBeat.o(84143);
    }
}

/*
 * Runnable that retryConnectSocket starts on a new thread; it calls connectSocket again with the
 * same device and handler, so each retry's blocking socket connect runs off the caller's thread.
 */
package com.aldazo.evtaria.speakerclient.ui.connect.b;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RetryConnectTask implements Runnable {
    final BluetoothConnectManager manager;
    final BluetoothDevice device;
    final Handler handler;

    RetryConnectTask(BluetoothConnectManager manager, BluetoothDevice device, Handler handler) {
        this.manager = manager;
        this.device = device;
        this.handler = handler;
    }

    public void run() {
        AppMethodBeat.i(84172);
        this.manager.connectSocket(this.device, this.handler);
        AppMethodBeat.o(84172);
    }
}

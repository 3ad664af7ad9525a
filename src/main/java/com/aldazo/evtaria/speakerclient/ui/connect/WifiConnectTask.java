/*
 * A Runnable that asks the Bluetooth manager to bond with the activity's bluetoothDevice, passing
 * idleHandler. Both fields are read when it runs, not when it is created.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 连接任务.
 *
 */
class WifiConnectTask implements Runnable {
    // CHECKSTYLE IGNORE 1 LINE
    final WifiConnectActivity activity;

    WifiConnectTask(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(81576);
        BluetoothConnectManager.getInstance().createBond(activity.bluetoothDevice, activity.idleHandler);
        AppMethodBeat.o(81576);
    }

}

package com.aldazo.evtaria.speakerclient.ui.bleconnect.scanner;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.ui.bleconnect.manager.BleManager;

/**
 * The device picker's scan switch; the scan itself is BleManager's, which reports to the callback it
 * was initialised with.
 */
public class BleScanner {
    private static final BleScanner INSTANCE = new BleScanner();
    private Activity activity;

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void startScan() {
        BleManager.getInstance().startLeScan();
    }

    public void stopScan() {
        BleManager.getInstance().stopLeScan();
    }
}

package com.sylador.ting.android.smartdevice.tws.blelibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * The one main-thread handler the BLE library and its users post their delayed work on.
 */
public class BleHandler extends Handler {

    private static BleHandler sHandler;

    private BleHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized BleHandler of() {
        if (sHandler == null) {
            sHandler = new BleHandler();
        }
        return sHandler;
    }
}

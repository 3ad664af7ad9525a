package com.sylador.ting.android.smartdevice.tws.blelibrary;

import android.util.Log;

/**
 * The BLE library's log: Android's log under the tag set in the options, with the caller's tag
 * in front of the message; silent while logging is off in the options.
 */
public class BleLog {

    private static boolean on() {
        return Ble.options().logBleEnable;
    }

    private static String text(String tag, String msg) {
        return tag + ": " + msg;
    }

    public static void d(String tag, String msg) {
        if (on()) Log.d(Ble.options().logTAG, text(tag, msg));
    }

    public static void i(String tag, String msg) {
        if (on()) Log.i(Ble.options().logTAG, text(tag, msg));
    }

    public static void w(String tag, String msg) {
        if (on()) Log.w(Ble.options().logTAG, text(tag, msg));
    }

    public static void e(String tag, String msg) {
        if (on()) Log.e(Ble.options().logTAG, text(tag, msg));
    }
}

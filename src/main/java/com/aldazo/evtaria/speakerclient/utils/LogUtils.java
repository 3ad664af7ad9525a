/*
 * Writes debug messages to the Android log under one fixed tag, but only while DebugHelper.DEBUG
 * is true.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.util.Log;

import com.aldazo.evtaria.speakerclient.debug.DebugHelper;

public class LogUtils {
    private static final String  TAG       = "test";

    /**
     * DEBUG模式下打log
     */
    public static void d(String msg) {
        if (DebugHelper.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}

/*
 * Thin wrappers over android.util.Log that send every module message to logcat under the one
 * OfflineResource tag, at debug, info or error level.
 */
package com.ximalaya.android.resource.offline.utils;

import android.util.Log;

/** Logcat output of the offline-resource module under one tag. */
public final class OfflineLogger {
    private static final String TAG = "OfflineResource";

    private OfflineLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}

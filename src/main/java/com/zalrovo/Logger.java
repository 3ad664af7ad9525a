/*
 * Wraps android.util.Log under one fixed tag and drops every message unless setDebug(true) has
 * been called, so logging is off by default.
 */
package com.zalrovo;

import android.util.Log;

/**
 * Debug log of the network layer, on only when enabled.
 */
public class Logger {

    private static final String TAG = "NoHttp";
    private static boolean sDebug = false;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void d(Object msg) {
        // String.valueOf lets a null message log as "null" instead of throwing.
        if (sDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (sDebug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable e, String msg) {
        if (sDebug) Log.e(TAG, msg, e);
    }

    public static void i(Object msg) {
        if (sDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        if (sDebug) Log.w(TAG, String.valueOf(msg));
    }
}

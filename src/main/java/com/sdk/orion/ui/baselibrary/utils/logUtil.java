package com.sdk.orion.ui.baselibrary.utils;

import android.util.Log;

/** Debug log of the SDK screens, with a trace of where a method starts and ends (the caller's name). */
public class logUtil {
    private static final String TAG = "OrionSdk";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void funStart() {
        Log.v(TAG, caller() + " start");
    }

    public static void funEnd() {
        Log.v(TAG, caller() + " end");
    }

    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) return "?";
        return trace[2].getClassName() + "." + trace[2].getMethodName();
    }
}

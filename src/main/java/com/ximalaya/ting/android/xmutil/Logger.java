package com.ximalaya.ting.android.xmutil;

import android.util.Log;

import com.ximalaya.ting.android.xmutil.logger.LoggerKeeper;

/**
 * Debug log of the base layer. Lines go to logcat while isDebug is set; logToSd/logToFile also
 * hand the line to the file keeper (when one is set), whose zip the log upload sends.
 */
public class Logger {

    public static boolean isDebug = false;
    public static LoggerKeeper sLoggerFileKeeper;
    private static final String TAG = "XmLogger";

    public static void v(String tag, String msg) {
        if (isDebug) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        if (isDebug) Log.e(tag, String.valueOf(msg), t);
    }

    public static void e(Throwable t) {
        if (isDebug) Log.e(TAG, String.valueOf(t), t);
    }

    public static void log(Object msg) {
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void logToSd(String msg) {
        log(msg);
        LoggerKeeper keeper = sLoggerFileKeeper;
        if (keeper != null) {
            try {
                keeper.logToSd(msg);
            } catch (Throwable t) {
                Log.w(TAG, "logToSd failed", t);
            }
        }
    }

    public static void logToFile(String msg) {
        logToSd(msg);
    }

    /** Debug builds fail fast on a layout mistake; release builds only log it. */
    public static void throwRuntimeException(Object msg) {
        if (isDebug) {
            throw new RuntimeException(String.valueOf(msg));
        }
        Log.e(TAG, String.valueOf(msg));
    }

    /** "file:line method" of the caller. */
    public static String getLineInfo() {
        StackTraceElement[] st = new Throwable().getStackTrace();
        if (st.length < 2) return "";
        StackTraceElement e = st[1];
        return e.getFileName() + ":" + e.getLineNumber() + " " + e.getMethodName();
    }
}

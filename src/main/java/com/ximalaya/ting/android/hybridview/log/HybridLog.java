/*
 * Passes the container's log calls on to HybridLogger. log and debug both write at debug level,
 * and error and logError both write at error level, so each pair behaves the same.
 */
package com.ximalaya.ting.android.hybridview.log;

import com.ximalaya.ting.android.hybridview.HybridLogger;

/** The hybrid container's log calls, written through HybridLogger. */
public class HybridLog {
    public static void log(String tag, String msg) {
        HybridLogger.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        HybridLogger.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        HybridLogger.e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        HybridLogger.e(tag, msg);
    }
}

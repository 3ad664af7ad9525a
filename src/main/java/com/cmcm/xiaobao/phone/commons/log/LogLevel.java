/*
 * Maps android.util.Log priorities to single letters, and out-of-range numbers to an offset from
 * the nearest end.
 */
package com.cmcm.xiaobao.phone.commons.log;

import android.util.Log;

/**
 * Log levels (android.util.Log's numbers) and their one-letter names.
 */
public final class LogLevel {
    private LogLevel() {
    }

    public static String getShortLevelName(int logLevel) {
        switch (logLevel) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                // Below VERBOSE (2), level 1 gives "V-1"; above ASSERT (7), level 9 gives "A+2".
                return logLevel < Log.VERBOSE ? "V-" + (Log.VERBOSE - logLevel) : "A+" + (logLevel - Log.ASSERT);
        }
    }
}

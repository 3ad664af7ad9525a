/*
 * Gates android.util.Log output behind one static threshold: a message is written only when
 * minLevel is at or below the priority being logged. minLevel starts at Integer.MAX_VALUE, so
 * nothing logs until setMinLevel lowers it; for example, Log.DEBUG passes debug and error but
 * drops verbose.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TraceLog {
    private static int minLevel = Integer.MAX_VALUE;

    public static void setMinLevel(int argMinLevel) {
        minLevel = argMinLevel;
    }

    public static void logError(String tag, String message) {
        AppMethodBeat.i(93668);
        if (TraceLog.isLoggable(Log.ERROR)) {
            // Appending an empty string turns a null message into the text "null" before it
            // reaches Log.e.
            Log.e(tag, message + "");
        }
        AppMethodBeat.o(93668);
    }

    public static void logVerbose(String tag, String message) {
        AppMethodBeat.i(93654);
        if (TraceLog.isLoggable(Log.VERBOSE)) {
            Log.v(tag, message);
        }
        AppMethodBeat.o(93654);
    }

    public static void logDebug(String tag, String message) {
        AppMethodBeat.i(93657);
        if (TraceLog.isLoggable(Log.DEBUG)) {
            Log.d(tag, message + "");
        }
        AppMethodBeat.o(93657);
    }

    private static boolean isLoggable(int level) {
        return minLevel <= level;
    }
}

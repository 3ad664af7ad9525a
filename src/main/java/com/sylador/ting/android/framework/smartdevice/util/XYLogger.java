/*
 * Forwards tag and message to android.util.Log at the level named by the method, dropping null
 * messages and, in the two-argument w, a null throwable. Every call also passes isLoggable, which
 * compares the Log priority with LOG_LEVEL. Because LOG_LEVEL is 0 and every Log priority is above
 * it, each non-null message reaches Log.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XYLogger {
    public XYLogger() {
    }

    /**
     * Threshold for isLoggable. Raising it to Log.WARN would drop the d, i and v calls and keep w
     * and e.
     */
    private static final int LOG_LEVEL = 0;

    /**
     * The message must not be null before it is sent to Log.
     */
    public static void d(String tag, String msg) {
        AppMethodBeat.i(34943);
        if (msg != null && isLoggable(tag, Log.DEBUG))
            Log.d(tag, msg);
        AppMethodBeat.o(34943);
    }
    public static void e(String tag, String msg) {
        AppMethodBeat.i(34955);
        if (msg != null && isLoggable(tag, Log.ERROR))
            Log.e(tag, msg);
        AppMethodBeat.o(34955);
    }
    public static void i(String tag, String msg) {
        AppMethodBeat.i(34948);
        if (msg != null && isLoggable(tag, Log.INFO))
            Log.i(tag, msg);
        AppMethodBeat.o(34948);
    }
    public static void v(String tag, String msg) {
        AppMethodBeat.i(34938);
        if (msg != null && isLoggable(tag, Log.VERBOSE))
            Log.v(tag, msg);
        AppMethodBeat.o(34938);
    }
    public static void w(String tag, String msg) {
        AppMethodBeat.i(34950);
        if (msg != null && isLoggable(tag, Log.WARN))
            Log.w(tag, msg);
        AppMethodBeat.o(34950);
    }
    public static void d(String tag, String msg, Throwable tr) {
        AppMethodBeat.i(34946);
        if (msg != null && isLoggable(tag, Log.DEBUG))
            Log.d(tag, msg, tr);
        AppMethodBeat.o(34946);
    }
    public static void e(String tag, String msg, Throwable tr) {
        AppMethodBeat.i(34956);
        if (msg != null && isLoggable(tag, Log.ERROR))
            Log.e(tag, msg, tr);
        AppMethodBeat.o(34956);
    }
    public static void i(String tag, String msg, Throwable tr) {
        AppMethodBeat.i(34949);
        if (msg != null && isLoggable(tag, Log.INFO))
            Log.i(tag, msg, tr);
        AppMethodBeat.o(34949);
    }
    public static void v(String tag, String msg, Throwable tr) {
        AppMethodBeat.i(34941);
        if (msg != null && isLoggable(tag, Log.VERBOSE))
        Log.v(tag, msg, tr);
        AppMethodBeat.o(34941);
    }
    public static void w(String tag, String msg, Throwable tr) {
        AppMethodBeat.i(34952);
        if (msg != null && isLoggable(tag, Log.WARN))
        Log.w(tag, msg, tr);
        AppMethodBeat.o(34952);
    }
    /**
     * This overload checks the throwable, not a message, for null.
     */
    public static void w(String tag, Throwable tr) {
        AppMethodBeat.i(34953);
        if (tr != null && isLoggable(tag, Log.WARN))
        Log.w(tag, tr);
        AppMethodBeat.o(34953);
    }
    /**
     * The tag is ignored, and only the priority is compared with LOG_LEVEL.
     */
    public static boolean isLoggable(String tag, int level) {
        return level >= LOG_LEVEL;
    }
}

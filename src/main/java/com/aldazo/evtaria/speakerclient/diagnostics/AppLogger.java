/*
 * Routes tagged messages to two independent outputs. Each public method maps to an
 * android.util.Log priority and calls printLog. printLog writes "tag | msg" through GrabLogUtils
 * when the priority reaches logLevel and Constant.isLogEnable() is true, and it writes to logcat
 * at the matching level when DebugHelper.debugEnabled is set. The variants that take a Throwable
 * append a newline and the stack trace. infoAndRecord also writes the entry through LogWriter
 * before printing it.
 */
package com.aldazo.evtaria.speakerclient.diagnostics;

import android.util.Log;

import com.aldazo.evtaria.speakerclient.config2.DebugHelper;
import com.aldazo.evtaria.speakerclient.trace.LogWriter;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AppLogger {

    // 日志级别
    private static int logLevel = Log.VERBOSE;

    public static void debug(String tag, String msg) {
        AppMethodBeat.i(56801);
        printLog(Log.DEBUG, tag, msg);
        AppMethodBeat.o(56801);
    }

    public static void error(String tag, String msg) {
        AppMethodBeat.i(56810);
        printLog(Log.ERROR, tag, msg);
        AppMethodBeat.o(56810);
    }

    public static void info(String tag, String msg) {
        AppMethodBeat.i(56819);
        printLog(Log.INFO, tag, msg);
        AppMethodBeat.o(56819);
    }

    public static void infoAndRecord(String tag, String msg) {
        AppMethodBeat.i(56821);
        LogWriter.writeEntry(tag, msg);
        printLog(Log.INFO, tag, msg);
        AppMethodBeat.o(56821);
    }

    public static void warn(String tag, String msg) {
        AppMethodBeat.i(56824);
        printLog(Log.WARN, tag, msg);
        AppMethodBeat.o(56824);
    }

    public static void debug(String tag, String msg, Throwable e) {
        printLog(Log.DEBUG, tag, msg + "\n" + stackTraceOf(e));
    }

    public static void error(String tag, String msg, Throwable e) {
        AppMethodBeat.i(56814);
        String exception = stackTraceOf(e);
        printLog(Log.ERROR, tag, msg + "\n" + exception);
        AppMethodBeat.o(56814);
    }

    public static void warn(String tag, String msg, Throwable e) {
        AppMethodBeat.i(56827);
        String exception = stackTraceOf(e);
        printLog(Log.WARN, tag, msg + "\n" + exception);
        AppMethodBeat.o(56827);
    }

    private static void printLog(int priority, String tag, String msg) {
        AppMethodBeat.i(56836);
        // Both conditions must hold for the GrabLogUtils write. The logcat output below depends
        // only on DebugHelper.debugEnabled, so either output can happen without the other.
        if (priority >= logLevel) {
            if (Constant.isLogEnable()) {
                GrabLogUtils.write(tag + " | " + msg);
            }
        }
        if (DebugHelper.debugEnabled) {
            switch (priority) {
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                case Log.DEBUG:
                    Log.d(tag, msg);
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
                    break;
                case Log.VERBOSE:
                    Log.v(tag, msg);
                    break;
                // Any priority other than these five, such as Log.ASSERT, prints nothing to
                // logcat.
                default:

                    break;
            }
        }
        AppMethodBeat.o(56836);
    }

    /**
     * Log.getStackTraceString returns an empty string for a null throwable, so the Throwable
     * variants then log the message followed by a bare newline.
     */
    public static String stackTraceOf(Throwable throwable) {
        AppMethodBeat.i(56837);
        String stackTrace = Log.getStackTraceString(throwable);
        AppMethodBeat.o(56837);
        return stackTrace;
    }

}

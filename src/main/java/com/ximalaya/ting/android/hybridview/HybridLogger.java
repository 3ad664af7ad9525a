/*
 * Sends each log message to up to three sinks: logcat when debugEnabled is set, a file through the
 * LoggerFileKeeper when fileLogEnabled is set and a keeper exists, and the ILogger when one is
 * present. Each level method tests these sinks independently, so any combination may fire for one
 * call. All state is static, so every caller in the process shares the switches and the sinks.
 */
package com.ximalaya.ting.android.hybridview;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.ILogger;
import com.ximalaya.ting.android.xmutil.LoggerFileKeeper;

public class HybridLogger {
    /**
     * Public mutable switches that callers set directly; each log call reads them at the moment it
     * runs.
     */
    public static boolean debugEnabled = false;
    public static boolean fileLogEnabled = false;
    private static ILogger logger = null;
    private static LoggerFileKeeper fileKeeper;

    public static void d(final String tag, final String content) {
        AppMethodBeat.i(9325);
        if (debugEnabled) {
            Log.d(tag, content);
        }
        if (fileLogEnabled) {
            logToFile(tag, "DEBUG", content);
        }
        if (logger != null) {
            logger.writeLog(Log.DEBUG, tag, content);
        }
        AppMethodBeat.o(9325);
    }

    public static void e(final String tag, final String content) {
        AppMethodBeat.i(9333);
        if (debugEnabled) {
            Log.e(tag, content);
        }
        if (fileLogEnabled) {
            logToFile(tag, "ERROR", content);
        }
        if (logger != null) {
            logger.writeLog(Log.ERROR, tag, content);
        }
        AppMethodBeat.o(9333);
    }

    public static void w(final String tag, final String content) {
        AppMethodBeat.i(9343);
        if (debugEnabled) {
            Log.w(tag, content);
        }
        if (fileLogEnabled) {
            logToFile(tag, "WARN", content);
        }
        if (logger != null) {
            logger.writeLog(Log.WARN, tag, content);
        }
        AppMethodBeat.o(9343);
    }

    /**
     * Logcat and the ILogger receive the throwable, but the file line records only msg and no
     * stack trace.
     */
    public static void errorWithThrowable(final String tag, final String msg, Throwable throwable) {
        AppMethodBeat.i(9336);
        if (debugEnabled) {
            Log.e(tag, msg, throwable);
        }
        if (fileLogEnabled) {
            logToFile(tag, "ERROR", msg);
        }
        if (logger != null) {
            logger.writeLog(Log.ERROR, tag, msg, throwable);
        }
        AppMethodBeat.o(9336);
    }

    public static void warnWithThrowable(final String tag, final String msg, Throwable throwable) {
        AppMethodBeat.i(9340);
        if (debugEnabled) {
            Log.w(tag, msg, throwable);
        }
        if (fileLogEnabled) {
            logToFile(tag, "WARN", msg);
        }
        if (logger != null) {
            logger.writeLog(Log.WARN, tag, msg, throwable);
        }
        AppMethodBeat.o(9340);
    }

    /**
     * Until a keeper is supplied, logToFile writes nothing, even when fileLogEnabled is true.
     */
    public static void setFileKeeper(LoggerFileKeeper fileKeeper) {
        HybridLogger.fileKeeper = fileKeeper;
    }

    /**
     * Example: tag "Web", level "WARN" and content "x" give the line "[Web]\t[WARN]\tx". Any
     * Throwable from the keeper is caught and printed, so a file failure never reaches the caller
     * of d, e or w.
     */
    public static void logToFile(String tag, String level, String content) {
        AppMethodBeat.i(9347);
        if (fileKeeper != null) {
            try {
                fileKeeper.logToSd("[" + tag + "]\t[" + level + "]\t" + content);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        AppMethodBeat.o(9347);
    }

}

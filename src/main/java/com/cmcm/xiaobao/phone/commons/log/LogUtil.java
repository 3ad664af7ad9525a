/*
 * Static logging facade that turns each level-named call into one text line of the form "tag :
 * message" and hands it to GrabLogUtils.write. Variants taking a Throwable append a newline and
 * the stack trace text.
 */
package com.cmcm.xiaobao.phone.commons.log;

import android.util.Log;

import com.sdk.orion.utils.GrabLogUtils;

public class LogUtil {
    private static int showLevel = Log.VERBOSE;

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        println(Log.DEBUG, tag, msg + '\n' + getStackTraceString(tr));
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        println(Log.ERROR, tag, msg + '\n' + getStackTraceString(e));
    }

    public static void e(String tag, Throwable e) {
        println(Log.ERROR, tag, getStackTraceString(e));
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void s(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void v(String tag, String msg) {
        println(Log.VERBOSE, tag, msg);
    }

    public static void w(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        println(Log.WARN, tag, msg + '\n' + getStackTraceString(tr));
    }

    /**
     * The written line carries only tag and message, so for example d("Net", "ok") and e("Net",
     * "ok") both write "Net : ok".
     */
    private static void println(int logLevel, String tag, String msg) {
        GrabLogUtils.write(tag + " : " + msg);

    }

    /**
     * Wraps Log.getStackTraceString; the Throwable variants join its result to msg with a single
     * '\n' before writing.
     */
    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    private static String getLineInfo() {
        StackTraceElement ste = Thread.currentThread().getStackTrace()[5];
        return ste.getFileName() + "." + ste.getMethodName() + ":" + ste.getLineNumber();

    }
}

/*
 * A static logging facade in which every level method formats its message and goes through
 * println. A message is dropped when its priority is below showLevel or when
 * Constant.isLogEnable() is false; otherwise it goes to GrabLogUtils.write, prefixed with the tag
 * and the caller's file.method:line. s() also sends the raw message to GrabLogReport first,
 * whatever the filter decides. showLevel is shared static state, so setShowLevel affects all
 * callers.
 */
package com.aldazo.evtaria.speakerclient.log;

import android.util.Log;

import com.aldazo.evtaria.speakerclient.infoc.GrabLogReport;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;

public class LogUtil {

    /**
     * By default the level is VERBOSE, the lowest Android priority, so every level passes; setting
     * Log.WARN would drop the d, i, v and s output.
     */
    private static int showLevel = Log.VERBOSE;

    public static void setShowLevel(int showLevel) {
        LogUtil.showLevel = showLevel;
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        // The message and the stack trace are joined by a newline, so the trace starts on its own
        // line.
        println(Log.DEBUG, tag, msg + '\n' + getStackTraceString(t));
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        println(Log.ERROR, tag, msg + '\n' + getStackTraceString(t));
    }

    public static void e(String tag, Throwable t) {
        println(Log.ERROR, tag, getStackTraceString(t));
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void s(String tag, String msg) {
        // This write happens before println's level and enabled checks, so the report gets the
        // message even when local logging is turned off.
        GrabLogReport.write(tag, msg);
        println(Log.INFO, tag, msg);
    }


    public static void v(String tag, String msg) {
        println(Log.VERBOSE, tag, msg);
    }

    public static void w(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        println(Log.WARN, tag, msg + '\n' + getStackTraceString(t));
    }

    public static void fatal(String tag, String msg, Throwable t) {
        println(Log.ASSERT, tag, msg + '\n' + getStackTraceString(t));
    }

    private static void println(int priority, String tag, String msg) {
        if(priority < showLevel||!Constant.isLogEnable()){
            return;
        }
        GrabLogUtils.write(tag+" | "+getLineInfo()+msg);
    }

    /**
     *  获取file.method:line
     * @return
     */
    private static String getLineInfo(){

        // Index 5 counts a fixed chain of frames (caller, then level method, then println, then
        // getLineInfo, plus the thread's own frames above them), so a different call path reports
        // a different frame.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[5];
        return ""+ste.getFileName()+'.'+ste.getMethodName()+':'+ste.getLineNumber();
    }

    /**
     * Handy function to get a loggable stack trace from a Throwable
     * @param tr An exception to log
     */
    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }


    public static void funStart(String tag){
        // A fresh Exception's trace starts at funStart itself, so traces[1] is the method that
        // called it; it prints in the usual class.method(File:line) form.
        StackTraceElement traces[] =new Exception().getStackTrace();
        StackTraceElement callee = traces[1];
        println(Log.DEBUG,tag,"--" + callee + "-- start -->" + '\n');
    }

    public static void funEnd(String tag){
        StackTraceElement traces[] =new Exception().getStackTrace();
        StackTraceElement callee = traces[1];
        println(Log.DEBUG,tag,"--" + callee + "-- End -->" + '\n');
    }

    /**
     * A fixed stack depth for the RxBus caller; when the stack has 19 frames or fewer, the method
     * returns "" instead of throwing.
     */
    private static final int RXBUS_TRACE_INDEX = 19;
    public static String getRxBusCallMethodInfo() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        StackTraceElement traceElement = null;
        if (elements.length > RXBUS_TRACE_INDEX) {
            traceElement = elements[RXBUS_TRACE_INDEX];
        }
        return traceElement == null ? "" :
                traceElement.getFileName() + '.' +
                        traceElement.getMethodName() + ':' + traceElement.getLineNumber();
    }
}

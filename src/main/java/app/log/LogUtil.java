/*
 * Sends all logging through one write method, which joins the tag and message as "tag : msg" and
 * passes that string to GrabLogUtils.write; for example, log("Net", "up") writes "Net : up".
 */
package app.log;

import android.util.Log;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LogUtil {

    public static void log(String tag, String msg) {
        AppMethodBeat.i(2827);
        write(Log.DEBUG, tag, msg);
        AppMethodBeat.o(2827);
    }


    public static void logError(String tag, String msg, Throwable tr) {
        AppMethodBeat.i(2840);
        // The message and stack trace are joined with no separator, so "failed" plus a trace
        // yields the trace text directly after "failed".
        write(Log.ERROR, tag, msg + "" + getStackTrace(tr));
        AppMethodBeat.o(2840);
    }


    public static void logWithCause(String tag, String msg, Throwable tr) {
        AppMethodBeat.i(2833);
        write(Log.DEBUG, tag, msg + "" + getStackTrace(tr));
        AppMethodBeat.o(2833);
    }

    private static void write(final int level, final String tag, final String msg){
        AppMethodBeat.i(2859);
        GrabLogUtils.write(tag + " : " + msg);
        AppMethodBeat.o(2859);
    }

    public static String getStackTrace(Throwable t) {
        AppMethodBeat.i(2861);
        // Android's Log formats the throwable's full trace as text.
        String throwableString = Log.getStackTraceString(t);
        AppMethodBeat.o(2861);
        return throwableString;
    }
}

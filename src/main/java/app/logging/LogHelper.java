/*
 * Static wrappers that forward tagged messages at debug, info, warn and error level to one shared
 * logger, built once when the class loads with the prefix "LinKDM-". Each method is bracketed by
 * AppMethodBeat.i and AppMethodBeat.o with the same id, so those pairs must stay matched if a
 * method gains an early return.
 */
package app.logging;

import com.aliyun.alink.linksdk.tools.log.a_2;
import com.aliyun.alink.linksdk.tools.log.f_2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LogHelper {
    /**
     * Assigned in the static initializer, which runs before any static method here can be called.
     */
    private static f_2 logger;

    static {
        AppMethodBeat.i(31932);
        logger = new a_2().a("LinKDM-");
        AppMethodBeat.o(31932);
    }

    public static void debug(String tag, String content) {
        AppMethodBeat.i(31923);
        logger.d(tag, content);
        AppMethodBeat.o(31923);
    }

    public static void info(String tag, String content) {
        AppMethodBeat.i(31925);
        logger.i(tag, content);
        AppMethodBeat.o(31925);
    }

    public static void warn(String tag, String content) {
        AppMethodBeat.i(31928);
        logger.w(tag, content);
        AppMethodBeat.o(31928);
    }

    public static void error(String tag, String content) {
        AppMethodBeat.i(31929);
        logger.e(tag, content);
        AppMethodBeat.o(31929);
    }

    public static void logException(String tag, String msg, Exception exception) {
        AppMethodBeat.i(31931);
        // A null exception still logs an error line, with "unknown" in place of the message. A
        // null msg becomes an empty prefix, so msg null with message "x" logs " EXCEPTION: x".
        if (exception != null) {
            logger.e(tag, (msg == null ? "" : msg) + " EXCEPTION: " + exception.getMessage());
            // The stack trace goes to standard error, not through the logger.
            exception.printStackTrace();
        } else {
            logger.e(tag, (msg == null ? "" : msg) + " EXCEPTION: unknown");
        }
        AppMethodBeat.o(31931);
    }
}

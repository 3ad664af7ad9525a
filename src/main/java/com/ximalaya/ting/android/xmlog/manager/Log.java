/*
 * Static front for one LogImp kept in a volatile field. Until setLogImp is called, every log,
 * flush and close call is quietly skipped. The i and e calls are written exactly like d, so the
 * line keeps no level.
 */
package com.ximalaya.ting.android.xmlog.manager;

/** Front of the log appender: lines go to the implementation set with setLogImp (the Xlog file appender). */
public class Log {

    public interface LogImp {
        void logD(String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp sImp;

    public static void setLogImp(LogImp imp) {
        sImp = imp;
    }

    public static LogImp getImpl() {
        return sImp;
    }

    public static void d(String tag, String msg) {
        // The volatile field is read once into a local, so a setLogImp(null) from another thread
        // cannot clear it between the null check and the call.
        LogImp imp = sImp;
        if (imp != null) {
            imp.logD(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        d(tag, msg);
    }

    public static void e(String tag, String msg) {
        d(tag, msg);
    }

    public static void appenderClose() {
        LogImp imp = sImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = sImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }
}

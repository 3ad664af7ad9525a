/*
 * Forwards debug, info, warn and error calls from one shared instance to Logger.d, i, w and e, so
 * the lines reach logcat only while Logger.isDebug is set.
 */
package com.ximalaya.ting.android.xmutil.log;

import com.ximalaya.ting.android.xmutil.Logger;

/** Levelled log calls of the monitoring code, written through the util Logger. */
public class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public void info(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public void warn(String tag, String msg) {
        Logger.w(tag, msg);
    }

    public void error(String tag, String msg) {
        Logger.e(tag, msg);
    }
}

package com.aldazo.evtaria.speakerclient.log;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;

/** Short names for the app logger (AppLogger). */
public class AppLog {
    public static void d(String tag, String msg) {
        AppLogger.debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        AppLogger.error(tag, msg);
    }
}

package com.aldazo.evtaria.speakerclient.log;

import android.util.Log;

/** One-letter names of android.util.Log levels, as in logcat lines (V D I W E A). */
public class LogLevel {
    public static String getShortLevelName(int logLevel) {
        switch (logLevel) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return String.valueOf(logLevel);
        }
    }
}

package com.ximalaya.prerequest.log;

import android.util.Log;

/** Trace of the page pre-requests (what was asked, answered, cancelled), one line each, to logcat. */
public class PreRequestLogger {
    private static final PreRequestLogger INSTANCE = new PreRequestLogger();

    public static PreRequestLogger getInstance() {
        return INSTANCE;
    }

    public void writeLine(String line) {
        Log.d("PreRequest", line);
    }
}

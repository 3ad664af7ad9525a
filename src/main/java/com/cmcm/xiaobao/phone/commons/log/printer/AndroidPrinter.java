/*
 * Passes each line straight to Log.println, so the level uses Log's priority numbers.
 */
package com.cmcm.xiaobao.phone.commons.log.printer;

import android.util.Log;

/**
 * Prints to the Android log.
 */
public class AndroidPrinter implements Printer {
    @Override
    public void println(int logLevel, String tag, String log) {
        Log.println(logLevel, tag, log);
    }
}

/*
 * Writes each line to logcat at its level; a null message is written as the text "null".
 */
package com.aldazo.evtaria.speakerclient.log.printer;

import android.util.Log;

/** Prints to logcat. */
public class AndroidPrinter implements Printer {
    @Override
    public void println(int logLevel, String tag, String msg) {
        Log.println(logLevel, tag, msg == null ? "null" : msg);
    }
}

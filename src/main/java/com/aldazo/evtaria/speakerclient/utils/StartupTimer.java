/*
 * Logs elapsed startup time under one log tag. markStart records the start time once, and
 * logElapsed reports the milliseconds since then.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class StartupTimer {
    private static final String TAG = "EvtaRiaStart";
    private static long startTime;

    public static void markStart() {
        AppMethodBeat.i(126766);
        // Only the first call sets the time; later calls do nothing while startTime is non-zero.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            Log.d(TAG, "-startRecord-");
        }
        AppMethodBeat.o(126766);
    }

    public static void logElapsed(String label) {
        AppMethodBeat.i(126768);
        // With a start at 1000 ms and a call at 1450 ms, the log shows "label cost 450ms". If
        // markStart was never called, startTime is 0 and the figure is milliseconds since the
        // epoch.
        Log.d(TAG, label + " cost " + (System.currentTimeMillis() - startTime) + "ms");
        AppMethodBeat.o(126768);
    }
}

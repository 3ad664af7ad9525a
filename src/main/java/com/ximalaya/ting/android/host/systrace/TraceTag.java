/*
 * Wraps android.os.Trace so sections open and close only on the main thread; calls from other
 * threads do nothing.
 */
package com.ximalaya.ting.android.host.systrace;

import android.annotation.TargetApi;
import android.os.Looper;
import android.os.Trace;

import androidx.annotation.Keep;

@Keep
public class TraceTag {
    private static final String TAG = "TraceTag";

    @TargetApi(18)
    public static void i(String name) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Trace.beginSection(name);
        }
    }

    @TargetApi(18)
    public static void o() {
        // Ends the most recent open section, so each i must be matched by an o on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Trace.endSection();
        }
    }
}

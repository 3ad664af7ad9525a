/*
 * Queues a Runnable on the main Looper's message queue, so it runs later on the main thread, even
 * when called from that thread.
 */
package com.ximalaya.ting.android.upload.util;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class MainThreadPoster {
    public static void post2(Runnable runnable) {
        AppMethodBeat.i(85937);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
        AppMethodBeat.o(85937);
    }
}

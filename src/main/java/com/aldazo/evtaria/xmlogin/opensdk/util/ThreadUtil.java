/*
 * Builds single-thread executors whose worker threads carry a name chosen by the caller.
 */
package com.aldazo.evtaria.xmlogin.opensdk.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadUtil {
    public static ExecutorService newSingleThreadExecutor(final String threadName) {
        AppMethodBeat.i(29692);
        // Tasks run one at a time in submission order; if the worker dies, the executor asks this
        // factory again, so the replacement thread has the same name.
        ExecutorService executorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                AppMethodBeat.i(29690);
                Thread thread = new Thread(r, threadName);
                AppMethodBeat.o(29690);
                return thread;
            }
        });
        AppMethodBeat.o(29692);
        return executorService;
    }

}

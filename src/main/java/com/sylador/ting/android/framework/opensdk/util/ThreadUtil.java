/*
 * Builds a single-thread executor whose worker threads all carry the caller's name, so submitted
 * tasks run one at a time in submission order.
 */
package com.sylador.ting.android.framework.opensdk.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadUtil {
    public static ExecutorService newSingleThreadExecutor(final String threadName) {
        AppMethodBeat.i(8623);
        ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory(){
            @Override
            public Thread newThread(Runnable r){
                AppMethodBeat.i(8550);
                Thread thread = new Thread(r, threadName);
                AppMethodBeat.o(8550);
                return thread;
            }
        });
        AppMethodBeat.o(8623);
        return executor;
    }
}

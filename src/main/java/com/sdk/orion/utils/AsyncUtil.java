/*
 * Moves work between a shared cached thread pool and the main looper.
 */
package com.sdk.orion.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on a background worker or on the main thread. */
public class AsyncUtil {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnWorker(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        // Already on the main thread it runs inline and finishes before returning; otherwise it is
        // queued to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}

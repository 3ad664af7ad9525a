/*
 * Wraps one static Handler on the main looper, so every posted runnable runs on the UI thread
 * whatever the caller's thread.
 */
package com.aldazo.evtaria.xmlogin.loginflow.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The main-thread handler of the login pages; runnables posted with a token go away together. */
public class UiThreadHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void postWithToken(Object token, Runnable runnable) {
        postDelayedWithToken(token, runnable, 0L);
    }

    public static void postDelayedWithToken(Object token, Runnable runnable, long delayMillis) {
        // Tagging the runnable with the token lets removeAllWithToken drop everything posted under
        // it. The time uses the uptimeMillis clock: a 500 ms delay posts for uptime now + 500.
        HANDLER.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeCallback(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    /**
     * A null token removes every pending callback and message on this shared handler, not only the
     * tagged ones.
     */
    public static void removeAllWithToken(Object token) {
        HANDLER.removeCallbacksAndMessages(token);
    }
}

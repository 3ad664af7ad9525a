/*
 * Lazily creates one process-wide Handler on the main looper and forwards runnables to it, so
 * callbacks from worker threads run on the main thread in the order they were posted.
 */
package com.zalrovo;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts response callbacks to the main thread.
 */
public class HandlerDelivery {

    private static HandlerDelivery instance;

    private final Handler mHandler;

    private HandlerDelivery(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * synchronized so that two threads calling this for the first time at once still share one
     * instance.
     */
    public static synchronized HandlerDelivery getInstance() {
        if (instance == null) {
            instance = new HandlerDelivery(new Handler(Looper.getMainLooper()));
        }
        return instance;
    }

    public boolean post(Runnable runnable) {
        // Returns Handler.post's result, which is false when the main looper is exiting and the
        // runnable will not run.
        return mHandler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }
}

package com.ximalaya.ting.android.hybridview.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs the hybrid view's tasks on a given (mostly the main) thread's handler. */
public class ThreadUtils {

    /** Runs the task at once when already on the handler's thread, else posts it there. */
    public static void runOnHandler(Runnable task, Handler handler) {
        if (task == null) {
            return;
        }
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /** Always queues the task on the handler, so it runs after the current message. */
    public static void post(Runnable task, Handler handler) {
        if (task == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }
}

/*
 * Schedules tasks on one main-looper Handler through a single shared instance; postPeriodic
 * records a rescheduling wrapper in periodic under the caller's runnable, so cancel can stop
 * either kind of task given only that runnable.
 */
package com.sylador.ting.android.framework.smartdevice.manager;

import android.os.Handler;
import android.os.Looper;

/** Delayed and repeating tasks on the main thread; a task can be cancelled by its runnable. */
public class ScheduledExecutorServiceManager {
    private static final ScheduledExecutorServiceManager INSTANCE = new ScheduledExecutorServiceManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final java.util.Map<Runnable, Runnable> periodic = new java.util.concurrent.ConcurrentHashMap<>();

    public static ScheduledExecutorServiceManager getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void postPeriodic(final Runnable task, long initialDelayMillis, final long periodMillis) {
        // Scheduling the same task again replaces its earlier schedule rather than running both.
        cancel(task);
        Runnable repeat = new Runnable() {
            @Override
            public void run() {
                // A wrapper already dequeued when cancel or a newer schedule changed the map stops
                // here instead of rescheduling itself.
                if (periodic.get(task) == this) {
                    task.run();
                    // Fixed delay: with period 1000 the next run comes 1000 ms after this run
                    // ends, not after it started.
                    handler.postDelayed(this, periodMillis);
                }
            }
        };
        periodic.put(task, repeat);
        handler.postDelayed(repeat, initialDelayMillis);
    }

    public void cancel(Runnable task) {
        Runnable repeat = periodic.remove(task);
        if (repeat != null) {
            handler.removeCallbacks(repeat);
        }
        handler.removeCallbacks(task);
    }
}

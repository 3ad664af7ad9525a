/*
 * Builds a one-thread executor for a worker name, whose thread is called "offline-" plus that
 * name.
 */
package com.ximalaya.android.resource.offline.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Single-thread executors with named daemon threads, one per offline-resource worker. */
public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static ExecutorService newExecutor(final String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "offline-" + name);
            // Daemon threads do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        });
    }
}

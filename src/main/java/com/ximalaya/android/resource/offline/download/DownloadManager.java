/*
 * Runs the tasks that DownloadSource.createTask builds on one shared pool of two daemon threads,
 * and queued tasks wait in the order PriorityComparator gives.
 */
package com.ximalaya.android.resource.offline.download;

import app.bundle.manager.DownloadListener;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs download tasks on a few background threads, higher priority first. */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * The priority queue grows as needed, so extra tasks wait in it and the pool stays at its two
     * threads.
     */
    @SuppressWarnings("unchecked")
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(11, new PriorityComparator()), r -> {
                Thread thread = new Thread(r, "offline-download");
                thread.setDaemon(true);
                return thread;
            });

    private DownloadManager() {
        // Both threads may exit after 30 idle seconds, and new ones are made on the next download.
        executor.allowCoreThreadTimeOut(true);
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(DownloadSource source, DownloadListener listener) {
        executor.execute(source.createTask(listener));
    }
}

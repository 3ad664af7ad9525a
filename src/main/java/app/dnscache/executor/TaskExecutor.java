/*
 * Runs submitted tasks one at a time, in submission order, on a single worker thread reached
 * through one shared instance.
 */
package app.dnscache.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The DNS cache's background work (speed tests): one thread, tasks in order. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private TaskExecutor() {
        // Lets even the core thread end after 30 idle seconds; the next execute starts a new one.
        executor.allowCoreThreadTimeOut(true);
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}

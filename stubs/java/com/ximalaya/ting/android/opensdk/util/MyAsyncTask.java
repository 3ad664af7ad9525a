/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "MyAsyncTask");
        t.setDaemon(true);
        return t;
    });

    /** Runs r on a pool thread (the flag asked for a fresh thread; the pool gives one when needed). */
    public static void execute(Runnable r, boolean newThread) {
        POOL.execute(r);
    }

    public static void execute(Runnable r) {
        POOL.execute(r);
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> myexec(Params... params) {
        return executeOnExecutor((Executor) POOL, params);
    }
}

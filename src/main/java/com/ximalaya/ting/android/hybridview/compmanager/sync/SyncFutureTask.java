/*
 * Wraps the future the executor builds for a download, so the executor can still reach the
 * AssembleTask behind it. Each Future method forwards to the wrapped future. getSyncTask exposes
 * the task so SyncExecutor can compare its component and resubmit it after a cancel.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SyncFutureTask<T> implements RunnableFuture<T> {
    /**
     * The callable this future runs. It is kept so it can be submitted again as a new task after a
     * cancel.
     */
    private AssembleTask syncTask;
    private RunnableFuture<T> task;

    public SyncFutureTask(RunnableFuture<T> task, AssembleTask syncTask) {
        this.task = task;
        this.syncTask = syncTask;
    }

    public AssembleTask getSyncTask() {
        return syncTask;
    }

    @Override
    public boolean cancel(boolean paramBoolean) {
        AppMethodBeat.i(37348);
        // With true, the wrapped future interrupts the worker thread if the task is running, and
        // the download loop checks for that interrupt.
        boolean cancel = task.cancel(paramBoolean);
        AppMethodBeat.o(37348);
        return cancel;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        AppMethodBeat.i(37355);
        T t = this.task.get();
        AppMethodBeat.o(37355);
        return t;
    }

    @Override
    public T get(long paramLong, @NonNull TimeUnit paramTimeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        AppMethodBeat.i(37357);
        T t = task.get(paramLong, paramTimeUnit);
        AppMethodBeat.o(37357);
        return t;
    }

    @Override
    public boolean isCancelled() {
        AppMethodBeat.i(37350);
        boolean cancelled = task.isCancelled();
        AppMethodBeat.o(37350);
        return cancelled;
    }

    @Override
    public boolean isDone() {
        AppMethodBeat.i(37353);
        boolean done = task.isDone();
        AppMethodBeat.o(37353);
        return done;
    }

    @Override
    public void run() {
        AppMethodBeat.i(37345);
        // Running is delegated to the wrapped future, so the result, any exception and the cancel
        // state all live there.
        task.run();
        AppMethodBeat.o(37345);
    }

}

/*
 * Runs component sync tasks one at a time on a single worker thread fed from a priority queue, and
 * turns their callbacks into main-thread notifications. Callers submit a download or preset task
 * with a listener, and the listener is filed under the component id. The task reports back to this
 * executor as its SyncListener, and ProgressNotifier and ResultNotifier pass each update to the
 * main handler. Download tasks are wrapped so the running one can be recognised, skipped when
 * requested again, or interrupted and requeued when another component is requested immediately.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.component.PresetComponent;
import com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener;
import com.ximalaya.ting.android.hybridview.utils.ThreadUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SyncExecutor extends ThreadPoolExecutor implements SyncListener {

    /**
     * The single instance is built when getInstance first touches this holder, and JVM class
     * initialisation builds it only once.
     */
    private static class InstanceHolder {
        private static final SyncExecutor INSTANCE;

        static {
            AppMethodBeat.i(37381);
            INSTANCE = new SyncExecutor();
            AppMethodBeat.o(37381);
        }
    }

    private Handler mainHandler;
    /**
     * Keyed by component id. addListener fills it, and ResultNotifier removes an id's entry when
     * that id's result is delivered.
     */
    HashMap<String, List<SyncListener>> listeners;

    /**
     * task currently running on the worker thread
     */
    private SyncFutureTask currentTask;

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        AppMethodBeat.i(37398);
        // Cleared after each run, so a finished task is never matched or cancelled by a later
        // submit.
        currentTask = null;
        super.afterExecute(r, t);
        AppMethodBeat.o(37398);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        AppMethodBeat.i(37396);
        super.beforeExecute(t, r);
        // newTaskFor wraps only download tasks as SyncFutureTask, so currentTask is null while a
        // preset task runs.
        if (r instanceof SyncFutureTask) {
            currentTask = (SyncFutureTask) r;
        } else {
            currentTask = null;
        }
        AppMethodBeat.o(37396);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        AppMethodBeat.i(37402);
        RunnableFuture<T> task = super.newTaskFor(callable);
        // Preset tasks keep the plain future built by the superclass.
        if (ComponentDownloadTask.class.isInstance(callable)) {
            ComponentDownloadTask asyncTask = (ComponentDownloadTask) callable;
            task = new SyncFutureTask<T>(task, asyncTask);
        }
        AppMethodBeat.o(37402);
        return task;
    }

    public static SyncExecutor getInstance() {
        AppMethodBeat.i(37389);
        SyncExecutor syncExecutor = InstanceHolder.INSTANCE;
        AppMethodBeat.o(37389);
        return syncExecutor;
    }

    private SyncExecutor() {
        // One core and one maximum thread. The queue starts with capacity 11, and
        // SyncTaskComparator decides the order of waiting tasks.
        super(1, 1, 0L,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(11, new SyncTaskComparator()));
        AppMethodBeat.i(37391);
        this.listeners = new HashMap<String, List<SyncListener>>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(37391);
    }

    /**
     * Sync for Component
     */
    public void submitComponent(Component component, SyncListener listener, boolean immediate) {
        AppMethodBeat.i(37406);
        if (component == null) {
            AppMethodBeat.o(37406);
            return;
        }

        // The listener is registered before the duplicate check, so a caller asking again for the
        // component already running still gets that run's result.
        addListener(component, listener);
        SyncFutureTask task = currentTask;
        // avoid the same component repeatedly work
        if (task != null) {
            // Only the running task is compared; a waiting task for the same component is not
            // detected here.
            if (component.equals(task.getSyncTask().getComponent())) {
                AppMethodBeat.o(37406);
                return;
            }
        }

        // Priority 2 for an immediate request and 1 otherwise. The task is given this executor as
        // its listener, not the caller's listener.
        ComponentDownloadTask syncDownloadTask = new ComponentDownloadTask(component, this, immediate ? 2 : 1);
        submit(syncDownloadTask);
        SyncFutureTask current = currentTask;
        if (immediate && null != current) {
            // preempt the running task of another component and requeue it
            if (!component.equals(current.getSyncTask().getComponent())) {
                // cancel(true) interrupts the worker thread, which the download loop checks. The
                // same callable is then submitted again as a new task.
                current.cancel(true);
                submit(current.getSyncTask());
            }
        }
        AppMethodBeat.o(37406);
    }

    /**
     * Follows the same flow as submitComponent. Because currentTask only ever holds download
     * tasks, a running preset task is neither detected as a duplicate nor preempted.
     */
    public void submitPreset(PresetComponent component, SyncListener listener, boolean immediate) {
        AppMethodBeat.i(37419);
        if (component == null) {
            AppMethodBeat.o(37419);
            return;
        }

        addListener(component, listener);
        SyncFutureTask task = currentTask;
        // avoid the same component repeatedly work
        if (task != null) {
            if (component.equals(task.getSyncTask().getComponent())) {
            	AppMethodBeat.o(37419);
            	return;
            }
        }

        PresetSyncTask preSyncTask = new PresetSyncTask(component, this, immediate ? 2 : 1);
        submit(preSyncTask);
        SyncFutureTask current = currentTask;
        if (immediate && null != current) {
            // preempt the running task of another component and requeue it
            if (!component.equals(current.getSyncTask().getComponent())) {
                current.cancel(true);
                submit(current.getSyncTask());
            }
        }
        AppMethodBeat.o(37419);
    }

    public void addListener(Component component, SyncListener listener) {
        AppMethodBeat.i(37426);
        // A null listener is ignored, so a task submitted without one still runs but notifies
        // nobody.
        if (null == component || null == listener) {
            AppMethodBeat.o(37426);
            return;
        }
        String compId = component.getCompId();
        List<SyncListener> listenerList = this.listeners.get(compId);
        // Several listeners may share one component id; the notifiers call them in the order they
        // were added.
        if (listenerList == null) {
            listenerList = new ArrayList<SyncListener>();
            this.listeners.put(compId, listenerList);
        }
        listenerList.add(listener);
        AppMethodBeat.o(37426);
    }

    @Override
    public void onProgress(String compId, int progress, long speed, long total) {
        AppMethodBeat.i(37428);
        // Called on the worker thread by the running task. The update is given to ThreadUtils with
        // the main-looper handler, so listeners are reached from the main thread.
        Runnable progressNotifier = new ProgressNotifier(this, compId, progress, speed, total);
        ThreadUtils.runOnHandler(progressNotifier, this.mainHandler);
        AppMethodBeat.o(37428);
    }

    @Override
    public void onResult(String compId, boolean success, SyncResult result) {
        AppMethodBeat.i(37429);
        Runnable resultNotifier = new ResultNotifier(this, compId, success, result);
        ThreadUtils.runOnHandler(resultNotifier, this.mainHandler);
        AppMethodBeat.o(37429);
    }

}

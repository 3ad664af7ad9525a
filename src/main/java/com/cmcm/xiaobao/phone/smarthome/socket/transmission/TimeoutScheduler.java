/*
 * Runs per-request timeouts. schedule posts a TimeoutTask for an id on the Handler, delayed by
 * ISocketCommon.DEFAULT_TIMEOUT_MILLIS, and records it in pendingTasks. cancel takes the task out
 * and unposts it before it fires. A task that does fire drops its own entry and then calls the
 * subclass's onTimeout with the id.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import android.os.Handler;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.ISocketCommon;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.PendingRequestMap;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public abstract class TimeoutScheduler {
    public abstract void onTimeout(int i);

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the scheduler, and onTimeout runs on that thread.
     */
    private Handler handler = new Handler();
    private PendingRequestMap<TimeoutTask> pendingTasks = new PendingRequestMap<>();

    private class TimeoutTask implements Runnable {
        private int taskId;

        TimeoutTask(int taskId) {
            this.taskId = taskId;
        }

        @Override
        public void run() {
            AppMethodBeat.i(23416);
            TimeoutScheduler.this.pendingTasks.remove(this.taskId);
            TimeoutScheduler.this.onTimeout(this.taskId);
            AppMethodBeat.o(23416);
        }
    }

    public void cancel(int id) {
        TimeoutTask task = this.pendingTasks.take(id);
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
    }

    public void schedule(int id) {
        TimeoutTask task = new TimeoutTask(id);
        this.handler.postDelayed(task, ISocketCommon.DEFAULT_TIMEOUT_MILLIS);
        this.pendingTasks.put(id, task);
    }

    public void cancelAll() {
        this.pendingTasks.clear();
        // A null token removes every pending callback and message on this Handler.
        this.handler.removeCallbacksAndMessages(null);
    }
}

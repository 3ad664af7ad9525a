/*
 * Per-task callback from ParallelTask. It stores null for success, or the exception for failure,
 * under its task, then asks the owner whether every task is done.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import androidx.annotation.NonNull;

class TaskResultCallback implements TaskCallback{
    final ParallelTask owner;
    final TaskStarter task;

    TaskResultCallback(ParallelTask owner, TaskStarter task) {
        this.owner = owner;
        this.task = task;
    }

    public void handleSuccess(Void result) {
        owner.results.put(this.task, null);
        owner.onAllTasksDone();
    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((Void) result);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        owner.results.put(this.task, e);
        owner.onAllTasksDone();
    }
}

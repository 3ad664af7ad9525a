/*
 * Base for a task run through execute. execute stores the callback and asks checkPrecondition.
 * Then either doExecute runs or the task fails at once with ERR_SDK_NO_NEED_SYNC. Subclasses
 * report by calling notifySuccess or notifyError. Each report takes the pending callback with
 * getAndSet(null), so only the first report after an execute reaches the callback, and later
 * reports are dropped.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import androidx.annotation.NonNull;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeDataBean;

import app.log.LogUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/*
 * 业务任务实现
 * */
public abstract class SmartHomeTask implements TaskStarter {
    private final AtomicReference<TaskCallback<?>> pendingCallback = new AtomicReference<>();
    /**
     * Plain copy of the last callback; unlike pendingCallback, it is not cleared when the task
     * reports.
     */
    TaskCallback<?> callback;

    @Override
    public final void execute(@NonNull TaskCallback<?> callback) {
        this.pendingCallback.set(callback);
        this.callback = callback;
        LogUtil.log("SmartHomeTask", this.getClass().getSimpleName() + " Process Start");
        // 前置条件检测
        if (!checkPrecondition()) {
            // A failed precondition is reported with empty tips, and doExecute never runs.
            notifyError(new SyncException(SyncException.ERR_SDK_NO_NEED_SYNC, ""));
            return;
        }
        doExecute();
    }

    public void notifySuccess() {
        final TaskCallback<?> taskCallback = pendingCallback.getAndSet(null);
        if (taskCallback != null) {
            LogUtil.log("SmartHomeTask", this.getClass().getSimpleName() + " Notify Success!");
            taskCallback.onSuccess(null);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public void notifySuccess(List<SmartHomeDataBean> cloudDeviceList) {
        // The raw TaskCallback type lets the device list go to onSuccess whatever the callback's
        // type parameter is.
        final TaskCallback taskCallback = pendingCallback.getAndSet(null);
        if (taskCallback != null) {
            LogUtil.log("SmartHomeTask", this.getClass().getSimpleName() + " Notify Success!");
            taskCallback.onSuccess(cloudDeviceList);
        }
    }

    public void notifyError(@NonNull Exception exception) {
        final TaskCallback<?> taskCallback = pendingCallback.getAndSet(null);
        if (taskCallback != null) {
            LogUtil.log("SmartHomeTask", this.getClass().getSimpleName() + " Notify Error:" + exception.getMessage());
            taskCallback.onFailure(exception);
        }
    }

    /**
     * By default every task runs; override to skip it.
     */
    protected boolean checkPrecondition() {
        return true;
    }

    protected abstract void doExecute();
}

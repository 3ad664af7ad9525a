/*
 * Base for tasks that report one outcome per process call. process stores the callback, then
 * either runs processImpl or fails at once when needProcess returns false. Each notify method
 * takes the callback out of an atomic reference and clears it. So only the first notify after a
 * process call reaches the callback, and later ones are dropped.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDataBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseDeviceTask implements IDeviceTask {
    /**
     * getAndSet(null) in the notify methods lets at most one outcome through per process call,
     * even when two threads notify at the same moment.
     */
    private final AtomicReference<Callback<?>> mCallbackRef = new AtomicReference<>();
    /**
     * A plain copy of the last callback. Unlike mCallbackRef, the notify methods never clear it.
     */
    Callback<?> mCallback;
    @Override
    @SuppressWarnings("unchecked")
    public final void process(@NonNull Callback<?> callback) {
        mCallbackRef.set(callback);
        mCallback = callback;
        LogUtil.d(TAG, getClass().getSimpleName() + " Process Start");
        if (needProcess()) {
            processImpl();
        }else{
            // When needProcess returns false, the task fails with a SyncException of code 0
            // instead of running processImpl.
            notifyError(new SyncException(0, ""));
        }
    }

    protected boolean needProcess() {
        return true;
    }

    protected abstract void processImpl();

    @SuppressWarnings("unchecked")
    @Override
    public void notifySuccess() {
        // Casts the stored callback to Callback<Void> without a check and passes null as the
        // result.
        Callback<Void> callback = (Callback<Void>) mCallbackRef.getAndSet(null);
        if (callback != null) {
            LogUtil.d(TAG, getClass().getSimpleName() + " Notify Success!");
            callback.onSuccess(null);
        }
    }
    @SuppressWarnings("unchecked")
    public void notifySuccess(List<SmartHomeDataBean> devices) {
        // Same one-time delivery as notifySuccess(), but passes the given device list as the
        // result.
        Callback<List<SmartHomeDataBean>> callback = (Callback<List<SmartHomeDataBean>>) mCallbackRef.getAndSet(null);
        if (callback != null) {
            LogUtil.d(TAG, getClass().getSimpleName() + " Notify Success!");
            callback.onSuccess(devices);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void notifyError(@NonNull Exception e) {
        Callback<Void> callback = (Callback<Void>) mCallbackRef.getAndSet(null);
        if (callback != null) {
            LogUtil.d(TAG, getClass().getSimpleName() + " Notify Error:" + e.getMessage());
            callback.onError(e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}

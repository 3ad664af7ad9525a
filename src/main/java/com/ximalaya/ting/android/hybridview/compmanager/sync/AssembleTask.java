/*
 * Base class for queued install jobs. It holds the component to install, the listener to notify
 * and a priority, and exposes the component and priority for whatever schedules it; subclasses
 * supply call().
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.a.SyncCallbacks;

import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() returns Object.
 */
public abstract class AssembleTask<T extends Component> implements Callable {
    protected T component;
    protected int priority;
    protected SyncCallbacks.SyncListener listener;

    public AssembleTask(T component, SyncCallbacks.SyncListener listener, int priority) {
        this.component = component;
        this.priority = priority;
        this.listener = listener;
    }

    public T getComponent() {
        return component;
    }

    public int getPriority() {
        return priority;
    }

}

package com.ximalaya.ting.android.hybridview.compmanager.sync;

import android.content.Context;

import com.ximalaya.ting.android.hybridview.a.ComponentManager;
import com.ximalaya.ting.android.hybridview.a.ComponentRepository;
import com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.component.PresetComponent;

import java.util.List;

/**
 * Brings the installed components (primary repository) up to the known ones (remote repository):
 * each remote component that is not installed in that version is handed to the SyncExecutor.
 */
public class ComponentSyncTask {
    private final Context context;
    private final ComponentRepository remote;
    private final ComponentRepository primary;
    private final ComponentManager manager;

    public ComponentSyncTask(Context context, ComponentRepository remote, ComponentRepository primary, ComponentManager manager) {
        this.context = context;
        this.remote = remote;
        this.primary = primary;
        this.manager = manager;
    }

    /** Syncs one component at once (a page waits for it); the listener hears the result. */
    public void sync(String compId, SyncListener listener) {
        Component component = remote.findComponent(compId);
        if (component == null) {
            if (listener != null) listener.onResult(compId, false, new SyncResult(SyncResult.FAIL_NOT_FOUND));
            return;
        }
        if (isInstalled(component)) {
            if (listener != null) listener.onResult(compId, true, new SyncResult(SyncResult.SUC_ALREADY_EXIST));
            return;
        }
        submit(component, listener, true);
    }

    /** Syncs every known component that is not installed, in the background. */
    public void sync(SyncListener listener) {
        List<Component> all = remote.getAllComponents();
        if (all == null) return;
        for (Component component : all) {
            if (component != null && !isInstalled(component)) {
                submit(component, listener, false);
            }
        }
    }

    private boolean isInstalled(Component component) {
        try {
            return primary.isComponentPresent(component);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void submit(Component component, SyncListener listener, boolean immediate) {
        if (component instanceof PresetComponent) {
            SyncExecutor.getInstance().submitPreset((PresetComponent) component, listener, immediate);
        } else {
            SyncExecutor.getInstance().submitComponent(component, listener, immediate);
        }
    }
}

/*
 * Delivers a component's final sync result on the main thread to each listener registered for that
 * component.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class ResultNotifier implements Runnable {
    final String compId;
    final SyncExecutor executor;
    final SyncResult result;

    final boolean success;

    ResultNotifier(SyncExecutor executor, String compId, boolean success, SyncResult result) {
        this.executor = executor;
        this.compId = compId;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        AppMethodBeat.i(37372);
        // Removing the entry means each registration receives one result; a later submit must
        // register its listener again.
        List<SyncListener> listenerList = this.executor.listeners.remove(this.compId);
        if (listenerList != null && listenerList.size() > 0) {
            for (SyncListener listener : listenerList) {
                listener.onResult(this.compId, this.success, this.result);
            }
        }
        AppMethodBeat.o(37372);
    }
}

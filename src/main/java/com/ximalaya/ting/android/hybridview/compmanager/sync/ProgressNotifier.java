/*
 * Carries one progress update to the main thread and hands it to every listener registered for the
 * component in SyncExecutor's listener map.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class ProgressNotifier implements Runnable {
    final String compId;
    final SyncExecutor executor;
    final int progress;
    final long size;
    final long speed;

    ProgressNotifier(SyncExecutor executor, String compId, int progress, long speed, long size) {
        this.executor = executor;
        this.compId = compId;
        this.progress = progress;
        this.speed = speed;
        this.size = size;
    }

    @Override
    public void run() {
        AppMethodBeat.i(37363);
        // The list is only read, not removed, so the same listeners go on receiving later updates
        // and the final result.
        List<SyncListener> listenerList = this.executor.listeners.get(this.compId);
        if (listenerList != null && listenerList.size() > 0) {
            for (SyncListener listener : listenerList) {
                listener.onProgress(this.compId, this.progress, this.speed, this.size);
            }
        }
        AppMethodBeat.o(37363);
    }
}

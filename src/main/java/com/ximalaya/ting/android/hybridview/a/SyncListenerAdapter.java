/*
 * Listener that ComponentManager.startSync hands to the full sync task; it keeps a reference to
 * the manager, and its result and progress callbacks take no action.
 */
package com.ximalaya.ting.android.hybridview.a;

import com.ximalaya.ting.android.hybridview.compmanager.sync.SyncResult;

class SyncListenerAdapter implements SyncCallbacks.SyncListener {
    final ComponentManager manager;

    SyncListenerAdapter(ComponentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(String compId, boolean isSuccess, SyncResult result) {

    }

    @Override
    public void onProgress(String comp, int status, long downloadSize, long totalSize) {

    }
}

/*
 * Reacts to the end of a component sync. When the sync succeeded and the synced component has a
 * ready page for the stored page id, it clears the pending mark and reports that page to the load
 * callback with state 1. In every other case it hands the same ids and callback to the loader's
 * syncAndLoad, with null for package and page. Progress events are ignored.
 */
package com.ximalaya.ting.android.hybridview.component;

import com.ximalaya.ting.android.hybridview.compmanager.sync.SyncResult;
import com.ximalaya.ting.android.hybridview.a.SyncCallbacks;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/* Uses the synced page when it is ready, otherwise falls back to a full sync and load. */
class CachedLoadListener implements SyncCallbacks.SyncListener {
    final String compId;
    final ComponentLoader.LoadCallback mCallback;
    final ComponentLoader loader;

    CachedLoadListener(ComponentLoader componentLoader, String compId, ComponentLoader.LoadCallback callback) {
        this.loader = componentLoader;
        this.compId = compId;
        this.mCallback = callback;
    }

    @Override // com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener
    public void onProgress(String id, int percentage, long completeSize, long totalSize) {
    }

    /**
     * The onLoaded call here runs on whichever thread delivers the sync result;
     * ComponentSyncCallback instead posts its results to the loader's main handler.
     */
    @Override // com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener
    public void onResult(String id, boolean isSuccess, SyncResult result) {
        AppMethodBeat.i(40527);
        if (isSuccess) {
            Component component = this.loader.componentManager.loadComponent(id);
            if (component != null) {
                CompPage page = component.getPage(this.compId);
                if (page != null && page.isReady()) {
                    // The pending mark for this id is cleared only on the ready path, and before
                    // the callback runs.
                    this.loader.componentManager.clearPending(id);
                    this.mCallback.onLoaded(component, page, 1, -1, -1, -1);
                    AppMethodBeat.o(40527);
                    return;
                }
            }
        }
        // Reached on a failed sync, a null component, a null page or a page that is not ready.
        this.loader.syncAndLoad(id, this.compId, this.mCallback, null, null);
        AppMethodBeat.o(40527);
    }
}

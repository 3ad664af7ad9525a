/*
 * Listens to one component sync started for a page id and turns each event into a load-callback
 * state. Every event is delivered by posting a small Runnable to the loader's main handler.
 * Progress becomes a ProgressNotifier. A successful sync reloads the component from the manager
 * and reports a missing package, a missing page or a found page. A failed sync goes to
 * SyncFailureNotifier with its SyncResult. The package and page given at construction come from
 * before the sync and are used only by the failure path.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.util.Log;

import com.ximalaya.ting.android.hybridview.compmanager.sync.SyncResult;
import com.ximalaya.ting.android.hybridview.a.SyncCallbacks;
import com.ximalaya.ting.android.hybridview.utils.ThreadUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ComponentSyncCallback implements SyncCallbacks.SyncListener {
    final ComponentLoader.LoadCallback callback;
    final String compId;
    /**
     * Package and page from before the sync; SyncFailureNotifier checks each for null before
     * reusing them.
     */
    final Component pkg;
    final CompPage page;
    final ComponentLoader loader;

    ComponentSyncCallback(ComponentLoader loader, ComponentLoader.LoadCallback callback, String compId, Component pkg, CompPage page) {
        this.loader = loader;
        this.callback = callback;
        this.compId = compId;
        this.pkg = pkg;
        this.page = page;
    }

    @Override // com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener
    public void onProgress(String id, int percentage, long completeSize, long totalSize) {
        AppMethodBeat.i(40591);
        Log.i("srcomp", "compId: " + id + " 进度同步: progress:" + percentage + " totalBytes:" + totalSize);
        ThreadUtils.post(new ProgressNotifier(this, percentage, completeSize, totalSize), this.loader.mainHandler);
        AppMethodBeat.o(40591);
    }

    @Override // com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener
    public void onResult(String id, boolean isSuccess, SyncResult result) {
        AppMethodBeat.i(40594);
        if (isSuccess) {
            // After success the component is reloaded from the manager rather than taken from pkg,
            // so the page is looked up in the freshly synced copy.
            Component pkg = this.loader.componentManager.loadComponent(id);
            if (pkg == null) {
                Log.i("srcomp", "同步完成,返回成功，但未找到组件包");
                ThreadUtils.post(new PackageNotFoundNotifier(this), this.loader.mainHandler);
            } else {
                CompPage page = pkg.getPage(this.compId);
                if (page == null) {
                    Log.i("srcomp", "同步完成,page 丢失");
                    ThreadUtils.post(new PageMissingNotifier(this), this.loader.mainHandler);
                } else {
                    Log.i("srcomp", "同步完成,page 正常");
                    // Only the found-page path clears the pending mark; the missing-package and
                    // missing-page paths leave it set.
                    this.loader.componentManager.clearPending(id);
                    ThreadUtils.post(new SyncSuccessNotifier(this, pkg, page), this.loader.mainHandler);
                }
            }
        } else {
            ThreadUtils.post(new SyncFailureNotifier(this, result), this.loader.mainHandler);
        }
        AppMethodBeat.o(40594);
    }
}

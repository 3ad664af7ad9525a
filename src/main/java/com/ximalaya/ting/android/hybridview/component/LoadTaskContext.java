package com.ximalaya.ting.android.hybridview.component;

import com.ximalaya.ting.android.hybridview.HybridCallback;
import com.ximalaya.ting.android.hybridview.a.ComponentManager;

/**
 * Carries the loader, callback, url, page id and the already loaded package and page for one load.
 * All fields are final and set only here.
 */
class LoadTaskContext implements HybridCallback {
    final ComponentLoader.LoadCallback mCallback;
    final ComponentLoader mLoader;
    final String mPageId;
    final Component mPkg;
    final CompPage mPage;
    final String mUrl;

    LoadTaskContext(ComponentLoader loader, ComponentLoader.LoadCallback callback, String url, String pageId, Component loadedPkg, CompPage page) {
        this.mLoader = loader;
        this.mCallback = callback;
        this.mUrl = url;
        this.mPageId = pageId;
        this.mPkg = loadedPkg;
        this.mPage = page;
    }

    /**
     * The app's answer to the storage permission the download needs: granted syncs the component
     * and then loads the page; refused reports the load as failed (state 32, like a missing bundle).
     */
    @Override
    public void onResult(boolean isSuccess, Object extra) {
        if (isSuccess) {
            ComponentManager.getInstance().syncComponent(mUrl, new ComponentSyncCallback(mLoader, mCallback, mPageId, mPkg, mPage));
        } else {
            mCallback.onLoaded(mPkg, mPage, 32, -1, -1, -1);
        }
    }
}

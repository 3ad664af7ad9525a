package com.ximalaya.ting.android.hybridview.component;

import com.ximalaya.ting.android.hybridview.HybridListener;

/**
 * Carries the loader, callback, url, page id and the already loaded package and page for one load.
 * All fields are final and set only here.
 */
class LoadTaskContext implements HybridListener {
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
}

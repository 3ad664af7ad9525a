/*
 * Delivers a successful sync on the main handler. run passes the freshly loaded package and its
 * page to the load callback with state 1 and -1 for the progress fields, the same values
 * CachedLoadListener reports on its direct success path.
 */
package com.ximalaya.ting.android.hybridview.component;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SyncSuccessNotifier implements Runnable {
    final Component pkg;
    final CompPage page;
    final ComponentSyncCallback syncCallback;

    SyncSuccessNotifier(ComponentSyncCallback syncCallback, Component pkg, CompPage page) {
        this.syncCallback = syncCallback;
        this.pkg = pkg;
        this.page = page;
    }

    @Override
    public void run() {
        AppMethodBeat.i(40568);
        this.syncCallback.callback.onLoaded(this.pkg, this.page, 1, -1, -1, -1);
        AppMethodBeat.o(40568);
    }
}

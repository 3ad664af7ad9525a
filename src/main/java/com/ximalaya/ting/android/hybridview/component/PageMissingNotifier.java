/*
 * Runnable posted when the synced component has no page for the requested id. It passes state 8 to
 * the load callback, with a null package and page and -1 for all three progress values.
 */
package com.ximalaya.ting.android.hybridview.component;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PageMissingNotifier implements Runnable {
    final ComponentSyncCallback syncCallback;

    PageMissingNotifier(ComponentSyncCallback syncCallback) {
        this.syncCallback = syncCallback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(40562);
        this.syncCallback.callback.onLoaded(null, null, 8, -1, -1, -1);
        AppMethodBeat.o(40562);
    }
}

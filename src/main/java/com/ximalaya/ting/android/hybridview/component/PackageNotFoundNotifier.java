/*
 * Runnable posted when a sync reported success but no component could be loaded. It reports state
 * 256 with a null package and page and -1 for the progress values.
 */
package com.ximalaya.ting.android.hybridview.component;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PackageNotFoundNotifier implements Runnable {
    final ComponentSyncCallback syncCallback;

    PackageNotFoundNotifier(ComponentSyncCallback syncCallback) {
        this.syncCallback = syncCallback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(40556);
        this.syncCallback.callback.onLoaded(null, null, 256, -1, -1, -1);
        AppMethodBeat.o(40556);
    }
}

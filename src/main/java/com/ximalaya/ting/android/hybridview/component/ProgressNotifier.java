/*
 * Carries one progress event from the sync listener to the main handler. It copies the percentage
 * and byte counts when it is posted, so later events cannot overwrite them. run reports state 2
 * with those values and no package or page.
 */
package com.ximalaya.ting.android.hybridview.component;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ProgressNotifier implements Runnable {
    final long completeSize;
    final int percentage;
    final ComponentSyncCallback syncCallback;
    final long totalSize;

    ProgressNotifier(ComponentSyncCallback syncCallback, int percentage, long completeSize, long totalSize) {
        this.syncCallback = syncCallback;
        this.percentage = percentage;
        this.completeSize = completeSize;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        AppMethodBeat.i(40546);
        this.syncCallback.callback.onLoaded(null, null, 2, this.percentage, this.completeSize, this.totalSize);
        AppMethodBeat.o(40546);
    }
}

/*
 * Runnable queued by ViewInfo.scheduleExpose that passes its ViewInfo and weakly held view group
 * to ExposureTracker.exposeViewGroup, using the fixed trigger string "1".
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class ExposeTask implements Runnable {
    final WeakReference viewRef;
    final ScrollExposureMonitor.ViewInfo viewInfo;

    ExposeTask(ScrollExposureMonitor.ViewInfo viewInfo, WeakReference viewRef) {
        this.viewInfo = viewInfo;
        this.viewRef = viewRef;
    }

    @Override
    public void run() {
        AppMethodBeat.i(81932);
        ExposureTracker.exposeViewGroup(this.viewInfo, this.viewRef, "1");
        AppMethodBeat.o(81932);
    }
}

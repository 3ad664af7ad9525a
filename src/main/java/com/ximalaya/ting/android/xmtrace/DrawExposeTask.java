/*
 * Runnable that passes the draw listener's owner field and page key, plus the weakly held view, to
 * ExposureTracker.exposeViewGroup, so the view can be collected before the task runs.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class DrawExposeTask implements Runnable {
    final PageDrawListener owner;
    final WeakReference viewRef;

    DrawExposeTask(PageDrawListener owner, WeakReference viewRef) {
        this.owner = owner;
        this.viewRef = viewRef;
    }

    @Override
    public void run() {
        AppMethodBeat.i(81934);
        ExposureTracker.exposeViewGroup(this.owner.owner, this.viewRef, this.owner.pageKey);
        AppMethodBeat.o(81934);
    }
}

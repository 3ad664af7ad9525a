/*
 * Runnable that reports a list view's scroll position, using the scroll key, scroll state and
 * scroll distance held by its ExposureTracker.ListExposureListener.
 */
package com.ximalaya.ting.android.xmtrace;

import android.widget.AbsListView;

import com.ximalaya.ting.android.xmtrace.utils.ViewTraceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ListViewScrollTask implements Runnable {
    final AbsListView view;
    final ExposureTracker.ListExposureListener listener;
    ListViewScrollTask(ExposureTracker.ListExposureListener listener, AbsListView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82094);
        // The listener's fields are read when the task runs, not when it is created, so the report
        // uses the listener's state at that moment.
        ViewTraceUtils.reportViewPosition(view, listener.trackInfo.scrollKey, listener.state, listener.scrollDistance);
        AppMethodBeat.o(82094);
    }
}

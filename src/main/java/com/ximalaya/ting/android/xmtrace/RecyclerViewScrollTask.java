/*
 * Runnable that reports a RecyclerView's position, using its listener's scroll key, its scroll
 * direction and a flag derived from the scroll distance.
 */
package com.ximalaya.ting.android.xmtrace;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmtrace.utils.ViewTraceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RecyclerViewScrollTask implements Runnable {
    final RecyclerView view;
    final ExposureTracker.RecyclerExposureListener listener;
    RecyclerViewScrollTask(ExposureTracker.RecyclerExposureListener listener, RecyclerView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82128);
        // The distance is reduced to a flag: zero or more gives 0, and a negative value gives 1.
        // For example, 30 gives 0 and -12 gives 1.
        ViewTraceUtils.reportViewPosition(view, listener.trackInfo.scrollKey, listener.scrollDirection,
                listener.scrollDistance >= 0 ? 0 : 1);
        AppMethodBeat.o(82128);
    }
}

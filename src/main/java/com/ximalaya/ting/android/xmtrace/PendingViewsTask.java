/*
 * Runnable that goes through a map of pending ViewInfo entries. It detaches entries whose view is
 * null or has no parent, and exposes the rest with source "1".
 */
package com.ximalaya.ting.android.xmtrace;

import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.Map;

final class PendingViewsTask implements Runnable {
    final Map pendingViews;
    PendingViewsTask(Map pendingViews) {
        this.pendingViews = pendingViews;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82086);
        for (Map.Entry<String, ScrollExposureMonitor.ViewInfo> entry : ((Map<String, ScrollExposureMonitor.ViewInfo>) pendingViews).entrySet()) {
            ScrollExposureMonitor.ViewInfo info = entry.getValue();
            if (info == null) {
                continue;
            }
            // A view with no parent is treated as removed from the hierarchy, so its info is
            // detached instead of exposed.
            if (info.view == null || info.view.getParent() == null) {
                info.detach();
                continue;
            }
            // The view is cast to ViewGroup, so every pending view that still has a parent must be
            // a ViewGroup.
            ExposureTracker.exposeViewGroup(info, new WeakReference<ViewGroup>((ViewGroup) info.view), "1");
        }
        AppMethodBeat.o(82086);
    }
}

/*
 * Runnable that walks up from a weakly held view to the nearest ancestor whose status map has a
 * pageKey. It then exposes the views ScrollExposureMonitor tracks for that page, with source "3",
 * and passes the ancestor's title tag when that tag is a String. It stops at the first such
 * ancestor even when that page has no tracked views.
 */
package com.ximalaya.ting.android.xmtrace;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.Map;

final class ParentPageLookupTask implements Runnable {
    final WeakReference viewRef;

    ParentPageLookupTask(WeakReference viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82085);
        // The weak reference lets the view be collected before the task runs. In that case there
        // is nothing to look up.
        if (viewRef == null || viewRef.get() == null) {
            AppMethodBeat.o(82085);
            return;
        }
        ViewParent parent = ((View) viewRef.get()).getParent();
        // The walk ends at the first parent that is not a ViewGroup, so a view with no marked page
        // above it exposes nothing.
        while (parent != null && parent instanceof ViewGroup) {
            ViewGroup find = (ViewGroup) parent;
            Map<String, String> find_map = AutoTraceHelper.getTraceStatusMap(find);
            if (find_map != null && find_map.containsKey("pageKey")) {
                String pageKey = find_map.get("pageKey");
                Object object = find.getTag(ResourceIds.trace_record_fragment_title);
                String title = null;
                if (object != null && object instanceof String) {
                    title = object.toString();
                }
                Map<String, ScrollExposureMonitor.ViewInfo> datas = ScrollExposureMonitor.getInstance().getViewInfos(pageKey);
                if (datas != null && !datas.isEmpty()) {
                    ExposureTracker.exposeTrackedViews(pageKey, title, datas, "3");
                }
                break;
            } else {
                parent = parent.getParent();
            }
        }
        AppMethodBeat.o(82085);
    }
}

/*
 * Runnable that exposes the given view map under the node's page key and title, tagged with the
 * source string given at construction. node must not be null when the task runs.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class TraceDispatchTask implements Runnable {
    final String source;
    final Map viewMap;
    final ExposureTracker.ViewNode node;

    TraceDispatchTask(ExposureTracker.ViewNode node, Map viewMap, String source) {
        this.node = node;
        this.viewMap = viewMap;
        this.source = source;
    }
    @Override
    public void run() {
        AppMethodBeat.i(82077);
        ExposureTracker.exposeTrackedViews(node.pageKey, node.title, viewMap, source);
        AppMethodBeat.o(82077);
    }
}

/*
 * Runnable that walks a weakly held root ViewGroup through a FIFO queue and builds trace events
 * for views that are clickable or in a list item and are shown. In merge mode, events are grouped
 * by metaId: later events with the same metaId pass their properties to the first one, and one
 * event per metaId is sent after the walk. Otherwise, each view is wrapped with
 * PluginAgent.wrapEvent during the walk. Children are queued only for visible views, and an
 * exception on one view is logged without stopping the walk.
 */
package com.ximalaya.ting.android.xmtrace;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmtrace.utils.ViewTraceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

final class ViewTreeTraceTask implements Runnable {
    final WeakReference viewRef;
    final SpecialProperty specialProperty;
    final String pageId;
    final String pageKey;
    final String currPageName;

    ViewTreeTraceTask(WeakReference viewRef,
                      SpecialProperty specialProperty,
                      String pageId, String pageKey, String currPageName) {
        this.viewRef = viewRef;
        this.specialProperty = specialProperty;
        this.pageId = pageId;
        this.pageKey = pageKey;
        this.currPageName = currPageName;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82073);
        // The cast requires the referenced view to be a ViewGroup. If the view was collected, the
        // task ends and sends nothing.
        ViewGroup rootView = (ViewGroup) viewRef.get();
        if (rootView == null) {
            AppMethodBeat.o(82073);
            return;
        }

        Queue<View> queue = new LinkedList<>();
        TraceViewUtils.enqueueChildren(queue, rootView);

        // Keyed by event.metaId. The first event seen for a metaId is kept, and later ones only
        // add properties to it.
        Map<Object, Event> eventHashMap = new HashMap<>(16);

        View currView;
        while ((currView = queue.poll()) != null) {
            try {
                if ((TraceViewUtils.isClickableView(currView) || TraceViewUtils.isInListItem(currView))
                        && ViewTraceUtils.isViewShown(currView)) {
                    // Each view works on its own copy from the task's specialProperty, so anything
                    // filled in for one view does not carry over to the next.
                    SpecialProperty specialProperty = this.specialProperty.copyNotEmptyValue();
                    TraceViewUtils.TraceInfo traceInfo = TraceViewUtils.buildTraceInfo(
                            currView, TraceViewUtils.getViewResourceName(currView), specialProperty);
                    if (XMTraceApi.getInstance().isMergeEventEnabled()) {
                        Event event = PluginAgent.wrapEvents(currView, traceInfo, specialProperty,
                                5, pageId, pageKey);
                        if (event == null) {
                            // This view's children are still queued before continuing.
                            if (currView.getVisibility() == View.VISIBLE) {
                                TraceViewUtils.enqueueChildren(queue, currView);
                            }
                            // continue skips the child enqueue at the end of the loop, which is
                            // why the children were queued just above. Without that, a view with
                            // no event would hide its whole subtree.
                            continue;
                        }
                        event.setPageName(traceInfo.pageClass);
                        event.setPageId(pageId);
                        event.findAndParseScrollEvent();

                        // Only events that still have a trackEvent after scroll parsing are
                        // collected. Others are dropped without being sent.
                        if (event.trackEvent != null) {
                            Event tempEvent = eventHashMap.get(event.metaId);
                            Map properties = event.getProperties();
                            if (!TextUtils.isEmpty(currPageName) && properties != null) {
                                properties.put("currPage", currPageName);
                            }
                            // The first event for a metaId is stored. A later event with the same
                            // metaId is discarded after its properties go to the stored event
                            // through addProperties. For example, three list items sharing one
                            // metaId produce one sent event.
                            if (tempEvent == null) {
                                event.addProperties(null, properties);
                                eventHashMap.put(event.metaId, event);
                            } else {
                                tempEvent.addProperties(null, properties);
                            }
                        }
                    } else {
                        PluginAgent.wrapEvent(currView, traceInfo, specialProperty, 2,
                                pageId, pageKey, false);
                    }
                }
            } catch (Exception e) {
                // Catching per view keeps one failing view from ending the walk. Its children are
                // still queued below if it is visible.
                TraceViewUtils.logError(e);
            }
            // 当前已经不可见，则对应所有孩子都不需要再遍历
            if (currView.getVisibility() == View.VISIBLE) {
                TraceViewUtils.enqueueChildren(queue, currView);
            }
        }

        // In non-merge mode nothing is put in the map, so the task always ends here.
        if (eventHashMap.isEmpty()) {
            AppMethodBeat.o(82073);
            return;
        }
        for (Event event : eventHashMap.values()) {
            if (event == null) {
                continue;
            }
            // Events are sent in HashMap iteration order, which need not match the order in which
            // the views were found.
            PluginAgent.sendEvent(event);
        }
        AppMethodBeat.o(82073);
    }
}

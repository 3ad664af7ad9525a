/*
 * Computes the trace index of a weakly referenced view with TraceViewUtils and appends it to the
 * event as a string. If the reference or the view is gone, the event is left unchanged.
 */
package com.ximalaya.ting.android.xmtrace;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;

import java.lang.ref.WeakReference;

/**
 * Description: 获取View的index并添加到事件中
 */
final class PageViewIndexRunnable implements Runnable {

    final WeakReference viewRef;
    final Event event;

    PageViewIndexRunnable(WeakReference viewWeakReference, Event e) {
        viewRef = viewWeakReference;
        event = e;
    }

    @Override
    public void run() {
        if (viewRef != null && viewRef.get() != null) {
            // The index is turned into text by concatenation, so an index of 3 is added as "3".
            event.addViewIndex(TraceViewUtils.getTraceIndex((View) viewRef.get()) + "");
        }
    }
}

/*
 * Asks TraceViewUtils.getInflateLayoutKey for a trace id and a parent id for the view and its
 * text. If the trace id is non-empty, it sends a dialog exposure event built from them through
 * PluginAgent.
 */
package com.ximalaya.ting.android.xmtrace;

import android.text.TextUtils;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;

/**
 * Description: Dialog曝光事件任务
 */
final class DialogExposureRunnable implements Runnable {

    final View view;
    final String viewText;

    DialogExposureRunnable(View view, String viewText) {
        this.view = view;
        this.viewText = viewText;
    }

    @Override
    public void run() {
        // Index 0 holds the trace id and index 1 the parent id, as the reads below take them.
        Object[] traceIdAndParentId = TraceViewUtils.getInflateLayoutKey(view, viewText);
        String traceId = (String) traceIdAndParentId[0];
        if (TextUtils.isEmpty(traceId)) {
            return;
        }
        PluginAgent.sendEvent(Event.createDialogExposureEvent(traceIdAndParentId[1], traceId, 4, 0L));
    }
}

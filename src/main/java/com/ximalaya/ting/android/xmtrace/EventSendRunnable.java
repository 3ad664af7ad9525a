/*
 * Records the page described by info under the target's hash code as a string key, then sends the
 * prepared event through PluginAgent.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.page.PageTracker;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;

/**
 * Description: 事件发送的任务
 */
final class EventSendRunnable implements Runnable {

    final TraceViewUtils.TraceInfo info;
    final Object target;
    final Event event;

    EventSendRunnable(TraceViewUtils.TraceInfo traceInfo, Object object, Event e) {
        info = traceInfo;
        target = object;
        event = e;
    }

    @Override
    public void run() {
        // target must be non-null; a hash code of 12345, for example, becomes the key "12345".
        PageTracker.recordPage(info, target.hashCode() + "");
        PluginAgent.sendEvent(event);
    }
}

/*
 * Only Exception subclasses thrown while a message is dispatched are caught. They are logged
 * through TraceViewUtils and dropped, so one failing message does not end the looper's thread and
 * later messages still run; Errors still propagate.
 */
package com.ximalaya.ting.android.xmtrace;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Handler of the trace thread: hands every message to the EventHandler's dispatch. */
class MessageHandler2 extends Handler {
    private final XMTraceApi.EventHandler eventHandler;
    private final XMTraceApi api;

    MessageHandler2(XMTraceApi.EventHandler eventHandler, Looper looper, XMTraceApi api) {
        super(looper);
        this.eventHandler = eventHandler;
        this.api = api;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            eventHandler.dispatch(msg);
        } catch (Exception e) {
            com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils.logError(e);
        }
    }
}

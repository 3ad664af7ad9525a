package com.ximalaya.ting.android.xmtrace;

/** Sends the pending page events whose data has arrived (checked 3 s after scheduleCheck). */
class FlushTask implements Runnable {
    private final XMTraceApi api;

    FlushTask(XMTraceApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        api.flushPendingEvents();
    }
}

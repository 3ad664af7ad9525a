/*
 * Each thread gets a number from an atomic counter starting at 1, giving xmtrace-upload-1,
 * xmtrace-upload-2 and so on. The threads are daemons, so they do not keep the process from
 * exiting.
 */
package com.ximalaya.ting.android.xmtrace;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the debug-upload worker threads of the trace SDK. */
class UploadThreadFactory implements ThreadFactory {
    private final XMTraceApi api;
    private final AtomicInteger count = new AtomicInteger();

    UploadThreadFactory(XMTraceApi api) {
        this.api = api;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "xmtrace-upload-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}

/*
 * Creates plain threads with a fixed name for a SyncLogUploadStrategy; priority and daemon status
 * are inherited from the thread that calls newThread.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

/**
 * 日志生产线程
 */
class LogProducerThreadFactory implements ThreadFactory {

    final SyncLogUploadStrategy owner;

    LogProducerThreadFactory(SyncLogUploadStrategy owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable r) {
        AppMethodBeat.i(52085);
        Thread t = new Thread(r, "同步日志生产线程");
        AppMethodBeat.o(52085);
        return t;
    }
}

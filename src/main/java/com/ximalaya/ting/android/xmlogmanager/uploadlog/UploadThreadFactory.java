/*
 * Gives each thread the same fixed name as SyncThreadFactory but belongs to a
 * SyncLogUploadStrategy, so threads from the two factories cannot be told apart by name.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

/**
 * 新线程创建工厂
 * <p/>
 * 主要用于创建同步线程
 */
class UploadThreadFactory implements ThreadFactory {

    final SyncLogUploadStrategy owner;

    UploadThreadFactory(SyncLogUploadStrategy owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable r) {
        AppMethodBeat.i(52098);
        Thread t = new Thread(r, "xmlog 同步线程");
        AppMethodBeat.o(52098);
        return t;
    }
}

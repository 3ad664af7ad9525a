/*
 * Gives each thread it creates a fixed name. DebugLogUploadStrategy passes it to its single-worker
 * upload executor, so UploadConsumer drain loops run on threads created here.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

/**
 * 新线程创建工厂
 * <p/>
 * 主要用于创建同步线程
 */
class SyncThreadFactory implements ThreadFactory {

    final DebugLogUploadStrategy owner;

    SyncThreadFactory(DebugLogUploadStrategy owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable r) {
        AppMethodBeat.i(51984);
        Thread t = new Thread(r, "xmlog 同步线程");
        AppMethodBeat.o(51984);
        return t;
    }
}

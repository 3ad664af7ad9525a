/*
 * Runs each command by posting it to a Handler, so commands run on the Handler's thread in queue
 * order instead of on the caller's thread.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

/**
 * 将任务投递到Handler所在线程的队列中，保持有序响应
 */
class MainThreadExecutor implements Executor {

    final CallbackDispatcher dispatcher;
    final Handler handler;

    MainThreadExecutor(CallbackDispatcher dispatcher, Handler handler) {

        this.dispatcher = dispatcher;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        AppMethodBeat.i(24456);
        this.handler.post(command);
        AppMethodBeat.o(24456);
    }
}

/*
 * Executor that posts each command to its Handler, so commands run later on that Handler's thread,
 * in the order they were posted.
 */
package com.ximalaya.ting.android.loginservice;

import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

class HandlerExecutor implements Executor {
    final CallbackDispatcher owner;
    final Handler handler;

    HandlerExecutor(CallbackDispatcher owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        AppMethodBeat.i(127);
        handler.post(command);
        AppMethodBeat.o(127);
    }
}

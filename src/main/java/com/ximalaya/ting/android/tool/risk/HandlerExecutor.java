/*
 * Executor that runs nothing itself: execute posts each command to the Handler given at
 * construction. Commands therefore run on that handler's looper thread, in the order they were
 * posted.
 */
package com.ximalaya.ting.android.tool.risk;

import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

class HandlerExecutor implements Executor {
	final CallbackDispatcher dispatcher;
	final Handler handler;

	HandlerExecutor(CallbackDispatcher dispatcher, Handler handler) {
		this.dispatcher = dispatcher;
		this.handler = handler;
	}

	@Override
	public void execute(Runnable command) {
		AppMethodBeat.i(12194);
		handler.post(command);
		AppMethodBeat.o(12194);
	}
}

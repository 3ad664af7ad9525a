/*
 * Delivers verification outcomes to a VerifyCallback on the thread behind a given Android Handler.
 * Each dispatch call wraps the outcome in a ResultRunnable tagged 0 for success or 1 for failure.
 * It passes that runnable to a HandlerExecutor, which posts it to the handler. When run, the
 * runnable calls onSuccess or onFail and does nothing if the callback is null. Each method is
 * bracketed by an AppMethodBeat.i/o pair that shares one id.
 */
package com.ximalaya.ting.android.tool.risk;

import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

public class CallbackDispatcher {
	private final Executor executor;

	public CallbackDispatcher(Handler handler) {
		AppMethodBeat.i(12209);
		this.executor = new HandlerExecutor(this, handler);
		AppMethodBeat.o(12209);
	}

	public <T> void dispatchSuccess(VerifyCallback callback, String response) {
		AppMethodBeat.i(12211);
		// Only the response travels on success; code stays 0 and message stays null in the
		// runnable.
		executor.execute(new ResultRunnable(0, response, callback));
		AppMethodBeat.o(12211);
	}

	public <T> void dispatchFailure(int eCode, String eMsg, VerifyCallback callback) {
		AppMethodBeat.i(12213);
		// The data slot is null on failure, so only code and message reach the callback.
		executor.execute(new ResultRunnable(1, eCode, eMsg, null, callback));
		AppMethodBeat.o(12213);
	}

	/**
	 * Each instance holds one immutable outcome and is run at most once by the handler.
	 */
	private class ResultRunnable implements Runnable {

		//0 success 1 fail
		private int kind;
		private VerifyCallback callback;
		private String data;
		private int code;
		private String message;

		public ResultRunnable(int kind, int code, String message, String data, VerifyCallback callback) {
			this.kind = kind;
			this.code = code;
			this.message = message;
			this.callback = callback;
			this.data = data;
		}

		public ResultRunnable(int kind, String data, VerifyCallback callback) {
			this.kind = kind;
			this.callback = callback;
			this.data = data;
		}

		@Override
		public void run() {
			AppMethodBeat.i(12203);
			// This early exit repeats AppMethodBeat.o so the i/o pair opened above stays matched.
			if (callback == null) {
				AppMethodBeat.o(12203);
				return;
			}
			if (kind == 0) {
				callback.onSuccess(data);
			} else if (kind == 1) {
				callback.onFail(code, message);
			}
			AppMethodBeat.o(12203);
		}
	}
}

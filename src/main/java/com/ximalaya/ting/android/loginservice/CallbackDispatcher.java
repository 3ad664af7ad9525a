/*
 * Delivers ResultCallback results on the thread of a given Handler rather than the caller's
 * thread. Each callSuccess or callError call wraps its outcome in a CallbackRunnable and hands it
 * to a HandlerExecutor, which posts it to the Handler. So a callback always runs later, in posting
 * order on that Handler, never inside the call that reported it.
 */
package com.ximalaya.ting.android.loginservice;

import android.os.Handler;

import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

public class CallbackDispatcher {

    /**
     * Built once in the constructor around the Handler, so every dispatch from this instance goes
     * to the same thread.
     */
    private final Executor executor;

    public CallbackDispatcher(Handler handler) {
        AppMethodBeat.i(162);
        executor = new HandlerExecutor(this, handler);
        AppMethodBeat.o(162);
    }

    public <T> void callSuccess(ResultCallback<T> callback, T result) {
        AppMethodBeat.i(166);
        CallbackRunnable<T> successCallback = new CallbackRunnable<>(0, result, callback);
        executor.execute(successCallback);
        AppMethodBeat.o(166);
    }

    /**
     * The data slot is left null, so an error run never calls onSuccess.
     */
    public <T> void callError(int errorCode, String errorMessage, ResultCallback<T> callback) {
        AppMethodBeat.i(168);
        CallbackRunnable<T> failedCallback = new CallbackRunnable<>(1, errorCode,
                errorMessage, null, callback);
        executor.execute(failedCallback);
        AppMethodBeat.o(168);
    }

    /**
     * Holds one outcome until the Handler runs it; resultType 0 selects onSuccess with data and 1
     * selects onError with the code and message, and any other value calls nothing.
     */
    private class CallbackRunnable<T> implements Runnable {
        private int resultType;
        private ResultCallback<T> callback;
        private int errorCode;
        private String errorMessage;
        private T data;

        public CallbackRunnable(int resultType, int errorCode, String errorMessage, T data, ResultCallback<T> callback) {
            this.resultType = resultType;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.callback = callback;
            this.data = data;
        }

        public CallbackRunnable(int resultType, T data, ResultCallback<T> callback) {
            this.resultType = resultType;
            this.callback = callback;
            this.data = data;
        }

        @Override
        public void run() {
            AppMethodBeat.i(142);
            // A null callback is still posted and only returns when run, so callers may pass null
            // without checking.
            if (callback == null) {
                AppMethodBeat.o(142);
                return;
            }

            if (resultType == 0) {
                callback.onSuccess(data);
            } else if (resultType == 1) {
                callback.onError(errorCode, errorMessage);
            }
            AppMethodBeat.o(142);
        }
    }
}

package com.ximalaya.ting.android.loginservice;

import android.os.Handler;

import com.ximalaya.ting.android.loginservice.base.ResultCallback;

/** Delivers request results to their callbacks on the main thread; a null callback is skipped. */
class MainThreadDelivery {
    private final Handler handler;

    MainThreadDelivery(Handler handler) {
        this.handler = handler;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void postSuccess(final ResultCallback callback, final Object result) {
        if (callback != null) {
            handler.post(() -> callback.onSuccess(result));
        }
    }

    void postError(final int code, final String message, final ResultCallback callback) {
        if (callback != null) {
            handler.post(() -> callback.onError(code, message));
        }
    }
}

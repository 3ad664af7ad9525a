package com.sylador.ting.android.framework.smartdevice.manager.request;

import android.os.Handler;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;

import okhttp3.Headers;

/**
 * Hands request results to their callbacks on the handler's thread (the main thread for the
 * request layer), so callers may touch views from onSuccess/onError.
 */
public class ExecutorDeliveryM {

    private final Handler mHandler;

    public ExecutorDeliveryM(Handler handler) {
        mHandler = handler;
    }

    public <T> void postSuccess(final IDataCallBack<T> callback, final T result, Headers headers) {
        if (callback == null) {
            return;
        }
        mHandler.post(() -> callback.onSuccess(result));
    }

    public <T> void postError(final int code, final String message, final IDataCallBack<T> callback) {
        if (callback == null) {
            return;
        }
        mHandler.post(() -> callback.onError(code, message));
    }
}

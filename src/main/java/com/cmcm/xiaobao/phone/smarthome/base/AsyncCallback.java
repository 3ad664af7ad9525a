/*
 * Wraps a Callback so that each result or error is posted to the UI handler instead of running on
 * the calling thread. If the wrapped callback is null, both methods return without posting.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;

import com.cmcm.xiaobao.phone.commons.utils.Executors;

/**
 * 将回调转发到主线程执行.
 */
public class AsyncCallback<T> implements Callback<T> {
    private Callback<T> mCallback;

    public AsyncCallback(Callback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onSuccess(final T t) {
        // The check comes before posting, so nothing is queued for a missing callback.
        if (mCallback == null) {
            return;
        }
        // Delivery is asynchronous, so this method returns before the wrapped onSuccess runs.
        Executors.getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                mCallback.onSuccess(t);
            }
        });
    }

    @Override
    public void onError(@NonNull final Exception e) {
        if (mCallback == null) {
            return;
        }
        Executors.getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                mCallback.onError(e);
            }
        });
    }
}

/*
 * Receives the outcome of an operation: a result of type T on success, or a non-null exception on
 * failure.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;

/**
 * 接口回调函数.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(@NonNull Exception e);
}

package com.cmcm.xiaobao.phone.smarthome.http2.source;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a smart-home HTTP call. T is read from the subclass's type argument, e.g.
 * new LoadDataCallback<String>() {}.
 */
public abstract class LoadDataCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String errorMsg);

    public Type getType() {
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        return pt.getActualTypeArguments()[0];
    }
}

/*
 * Callback contract for requests: success, error, an optional earlier cached value and a notice of
 * the outgoing request.
 */
package com.aldazo.evtaria.speakerclient.subs.net.source;

import com.sdk.orion.bean.RequestBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseLoadDataCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String errorMsg);

    public void onLoadCache(T data) {

    }

    public Type getType() {
        // Works only on a subclass that names a concrete type. For example, new
        // BaseLoadDataCallback<String>(){} yields String.class; in other cases the cast fails.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        return pt.getActualTypeArguments()[0];
    }

    public void onRequest(RequestBean request) {
    }

}

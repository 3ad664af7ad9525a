/*
 * Works like JsonXYCallback, except that the whole response object, not its data field, is turned
 * into T. Success depends on the HTTP code being 200. T comes from the first parameterized
 * superclass found walking up from the runtime class. A String T receives the raw text, and other
 * types are parsed by a fresh Gson.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.bean.XYOsFlutterBean;

import java.lang.reflect.ParameterizedType;

/**
 *
 * 用于Flutter
 */
public abstract class JsonXYFlutterCallback<T> extends SimpleResponseListener<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        final String result = response.get().toString();
        if (android.text.TextUtils.isEmpty(result)) {
            return null;
        }
        XYOsFlutterBean osBean = new Gson().fromJson(result, XYOsFlutterBean.class);
        if (response.responseCode() == 200) {
            // 表示请求API成功
            if (osBean.getResponse() != null) {
                // A null response object skips parsing, and the method returns null.
                String jsonResult = osBean.getResponse().toString();
                try {
                    ParameterizedType parameterizedType = null;
                    //先拿到本类的类类型
                    Class thisClass = this.getClass();
                    // 向上查找带泛型参数的父类，兼容多重继承
                    while (true) {
                        // The loop ends either at a parameterized superclass or after stepping
                        // past Object. In the second case parameterizedType stays null and the
                        // NullPointerException below is thrown.
                        if (thisClass.getGenericSuperclass() instanceof ParameterizedType) {
                            parameterizedType = (ParameterizedType) thisClass.getGenericSuperclass();
                            break;
                        }
                        thisClass = thisClass.getSuperclass();
                        if (thisClass == null) {
                            break;
                        }
                    }
                    if (parameterizedType == null) {
                        throw new NullPointerException("JsonXYCallback：无法获取泛型T");
                    }
                    if (parameterizedType.getActualTypeArguments()[0] == String.class) {
                        return (T) jsonResult;
                    }
                    if (parameterizedType.getActualTypeArguments()[0] != null) {
                        return new Gson().fromJson(jsonResult, parameterizedType.getActualTypeArguments()[0]);
                    }
                } catch (Exception e) {
                    // Retries with the direct superclass's type argument only when that superclass
                    // is parameterized; otherwise it rethrows.
                    if (!(getClass().getGenericSuperclass() instanceof ParameterizedType)) {
                        throw e;
                    }
                    return new Gson().fromJson(jsonResult, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            }
            // 非请求API成功的回调
        } else {
            // Non-200 codes wrap the response's stored exception in an IllegalStateException.
            throw new IllegalStateException(response.getException());
        }
        return null;
    }
}

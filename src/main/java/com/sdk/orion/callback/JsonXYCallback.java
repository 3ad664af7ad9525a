/*
 * Parses a body whose payload sits at response.data into T, using the HTTP response code rather
 * than a body field as the success signal. T is found by walking up the superclasses to the first
 * parameterized one, so indirect subclasses work. A String T gets the data text unchanged, and
 * other types go through a new Gson instance.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.bean.XYOsBean;

import java.lang.reflect.ParameterizedType;

public abstract class JsonXYCallback<T> extends SimpleResponseListener<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        final String result = response.get().toString();
        if (android.text.TextUtils.isEmpty(result)) {
            return null;
        }
        XYOsBean osBean = new Gson().fromJson(result, XYOsBean.class);
        // Any HTTP code other than 200 throws an IllegalStateException wrapping the exception held
        // by the response.
        if (response.responseCode() == 200) {
            // 表示请求API成功
            if (osBean.getResponse().getData() != null) {
                String jsonResult = osBean.getResponse().getData().toString();
                try {
                    ParameterizedType parameterizedType = null;
                    //先拿到本类的类类型
                    Class thisClass = this.getClass();
                    // 向上查找带泛型参数的父类，兼容多重继承
                    while (true) {
                        // For anon extends Sub and Sub extends JsonXYCallback<Foo>, the first pass
                        // sees plain Sub and moves up. The second pass finds JsonXYCallback<Foo>
                        // and yields Foo.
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
                    // Retries only when the direct superclass is parameterized; otherwise the
                    // original exception propagates.
                    if (!(getClass().getGenericSuperclass() instanceof ParameterizedType)) {
                        throw e;
                    }
                    return new Gson().fromJson(jsonResult, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            }
            // 非请求API成功的回调
        } else {
            throw new IllegalStateException(response.getException());
        }
        // Reached when the data field is null.
        return null;
    }
}

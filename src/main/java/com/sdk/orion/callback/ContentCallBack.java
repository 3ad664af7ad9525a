/*
 * Turns a raw response body into T by reading an envelope whose status comes from either code or
 * err. On success, it parses the data field into the type argument given by the subclass. A String
 * type argument gets the data text unchanged, and any other type goes through Gson. Codes other
 * than 0 and 200 raise an IllegalStateException carrying ErrorBean JSON.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.bean.BaseContentBean;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.utils.GsonSingleton;

import java.lang.reflect.ParameterizedType;

public abstract class ContentCallBack<T> extends SimpleResponseListener<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        final String result = response.get().toString();
        // An empty body yields null without any parsing.
        if (android.text.TextUtils.isEmpty(result)) {
            return null;
        }
        BaseContentBean baseContentBean = GsonSingleton.get().fromJson(result, BaseContentBean.class);
        final int code;
        final String desc;
        // err decides which field holds the status. {"err":1,"code":200} gives code 200, {"err":0}
        // gives code 0, and {"err":3} gives code 3, which then throws.
        if (baseContentBean.getErr() == 1) {
            code = baseContentBean.getCode();
            desc = baseContentBean.getMessage();
        } else {
            code = baseContentBean.getErr();
            desc = baseContentBean.getMsg();
        }

        if (code == 0) {
            // 表示请求API成功
            if (baseContentBean.getData() != null) {
                String baseResult = baseContentBean.getData().toString();
                try {
                    // T is read from the direct generic superclass, so the subclass must extend
                    // ContentCallBack<X> with a concrete X, as an anonymous new
                    // ContentCallBack<Foo>(){} does; otherwise the cast fails.
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] == String.class) {
                        return (T) baseResult;
                    }
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] != null) {
                        return GsonSingleton.get().fromJson(baseResult, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    }
                } catch (Exception e) {
                    return GsonSingleton.get().fromJson(baseResult, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            }
        } else if (code == 200) {
            if (baseContentBean.getData() != null) {
                String baseResult = baseContentBean.getData().toString();
                try {
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] == String.class) {
                        return (T) baseResult;
                    }
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] != null) {
                        return GsonSingleton.get().fromJson(baseResult, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    }
                } catch (Exception e) {
                    return GsonSingleton.get().fromJson(baseResult, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            }
        } else {
            throw new IllegalStateException(GsonSingleton.get().toJson(new ErrorBean(code, "数据解析异常")));
        }
        // Reached when a success code comes with no data, so the result is null.
        return null;
    }
}

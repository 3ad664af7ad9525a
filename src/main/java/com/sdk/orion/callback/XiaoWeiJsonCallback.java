/*
 * Parses a network response into whatever type a concrete subclass supplies for T. The type is
 * read reflectively from the generic superclass, and the body is decoded with the shared Gson
 * instance; an empty body or any exception yields null.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;
import android.util.Log;

import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.utils.GsonSingleton;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @ClassName XiaoWeiJsonCallback
 * @Description 将响应内容按泛型类型解析为对象
 */
public abstract class XiaoWeiJsonCallback<T> extends SimpleResponseListener<T> {
    @Override
    public T parseNetworkResponse(Response response) {
        try {
            String responseData = response.get().toString();
            Log.d("", "responseData : " + responseData);
            if (TextUtils.isEmpty(responseData)) return null;

            // Requires the runtime class to extend XiaoWeiJsonCallback directly with a concrete
            // argument, such as new XiaoWeiJsonCallback<Foo>(){}. Otherwise the cast or the lookup
            // fails, the exception is swallowed and null is returned.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return GsonSingleton.get().fromJson(responseData, type);
        } catch (Exception e) {
            // 任何异常都返回 null
            return null;
        }
    }
}

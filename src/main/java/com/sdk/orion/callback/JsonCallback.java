package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.bean.OvsBean;
import com.sdk.orion.utils.GsonSingleton;

import java.lang.reflect.ParameterizedType;

/**
 * Unwraps an OvsBean envelope, and only code 200 is success. T is taken from the direct subclass's
 * generic superclass.
 */
public abstract class JsonCallback<T> extends SimpleResponseListener<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        final String result = response.get().toString();
        if (android.text.TextUtils.isEmpty(result)) {
            return null;
        }
        OvsBean ovsBean = GsonSingleton.get().fromJson(result, OvsBean.class);
        // A null or non-numeric code throws NumberFormatException here.
        final int code = Integer.parseInt(ovsBean.getCode());
        // 表示请求API成功
        if (code == 200) {
            if (ovsBean.getData() != null) {
                String jsonResult = ovsBean.getData().toString();
                try {
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] == String.class) {
                        return (T) jsonResult;
                    }
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] != null) {
                        return GsonSingleton.get().fromJson(jsonResult, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    }
                } catch (Exception e) {
                    // The fallback reads JsonCallback's own superclass, SimpleResponseListener<T>.
                    // Its type argument is the type variable T, not a concrete class.
                    return GsonSingleton.get().fromJson(jsonResult, ((ParameterizedType) JsonCallback.class.getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            }
            // 非请求API成功的回调
        } else {
            // The error forwards the server's desc instead of a fixed message.
            throw new IllegalStateException(GsonSingleton.get().toJson(new ErrorBean(code, ovsBean.getDesc())));
        }
        return null;
    }
}

/*
 * Parses a JSON reply into XYOsBean, takes its response.data element and converts that element to
 * the type argument T. T is found at runtime by walking up from the concrete class to the first
 * parameterized superclass, so this works only when a subclass fixes T, as in new
 * XYOsBeanParseModel<Foo>() {}. A plain instance of this class finds none and throws.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.ParameterizedType;

public class XYOsBeanParseModel<T> {

    public T parseNetworkResponse(String response)  {
        AppMethodBeat.i(17435);
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(response)) {
            AppMethodBeat.o(17435);
            return null;
        }

        XYOsBean xyOsBean = new Gson().fromJson(response,XYOsBean.class);
        // A reply with no response or no data also yields null.
        if (xyOsBean.getResponse() != null && xyOsBean.getResponse().getData() != null) {
            String data = xyOsBean.getResponse().getData().toString();
            try {
                // 沿父类链查找带泛型参数T的父类
                Class clazz = getClass();
                ParameterizedType type = null;
                while (clazz != null) {
                    if (clazz.getGenericSuperclass() instanceof ParameterizedType) {
                        type = (ParameterizedType) clazz.getGenericSuperclass();
                        break;
                    }
                    clazz =  clazz.getSuperclass();
                }

                if (type == null) {
                    NullPointerException exception = new NullPointerException("JsonXYCallback：无法获取泛型T");
                    AppMethodBeat.o(17435);
                    throw exception;
                }

                // String 类型无需再解析
                if (type.getActualTypeArguments()[0] == String.class) {
                    AppMethodBeat.o(17435);
                    return (T) data;
                }
                if (type.getActualTypeArguments()[0] == null) {
                    AppMethodBeat.o(17435);
                    return null;
                }
                T result = new Gson().fromJson(data,type.getActualTypeArguments()[0]);
                AppMethodBeat.o(17435);
                return result;
            }catch (Exception e) {
                AppMethodBeat.o(17435);
                throw e;
            }
        } else {
            AppMethodBeat.o(17435);
            return null;
        }
    }
}

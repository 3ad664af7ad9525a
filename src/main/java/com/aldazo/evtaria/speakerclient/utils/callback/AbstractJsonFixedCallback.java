/*
 * Captures the type argument the same way as AbstractJsonCallback, but reads the envelope with
 * Gson into JsonFixedBean and compares the code as the string "200". On success a String type
 * receives only the data part's toString, not the whole body, and other types get that text
 * converted to their class. Any other code throws IllegalStateException carrying desc, which
 * AbstractCommonFixedCallback's onError shows as a toast when the exception reaches it.
 */
package com.aldazo.evtaria.speakerclient.utils.callback;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.utils.bean.JsonFixedBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class AbstractJsonFixedCallback<T> extends AbstractCommonFixedCallback<T> {

    private Class<T> clazz;

    {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] types = parameterizedType.getActualTypeArguments();
        clazz = (Class<T>) types[0];
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        T returnData = null;
        String responseData = response.body().string();
        Gson gson = new Gson();
        JsonFixedBean temp = gson.fromJson(responseData, JsonFixedBean.class);
        String data = temp.getData().toString();
        response.close();
        switch (temp.getCode()) {
            case "200":
                if (clazz == String.class) {
                    returnData = (T) data;
                } else if (clazz != null) {
                    returnData = Convert.fromJson(data, clazz);
                }
                break;

            default:
                throw new IllegalStateException(temp.getDesc());

        }
        return returnData;
    }
}

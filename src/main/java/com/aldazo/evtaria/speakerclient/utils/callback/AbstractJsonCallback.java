/*
 * Parses a JSON envelope with code, desc and data fields into the subclass's type argument, which
 * is captured once per instance by reflection. Code 200 gives a String caller the whole body and
 * any other type the data part converted to its class. Any other code, including a missing one
 * read as 0, throws IllegalStateException carrying a user message. An empty body skips parsing and
 * returns null.
 */
package com.aldazo.evtaria.speakerclient.utils.callback;

import android.text.TextUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractJsonCallback<T> extends AbstractCommonCallback<T> {

    private Class<T> clazz;

    {
        // Works only when the concrete class directly extends this one with a plain class
        // argument, e.g. new AbstractJsonCallback<User>(){}. A raw subclass fails the
        // ParameterizedType cast, and an argument such as List<User> fails the Class cast.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] types = parameterizedType.getActualTypeArguments();
        clazz = (Class<T>) types[0];
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        T returnData = null;
        String responseData = response.body().string();
        if (!TextUtils.isEmpty(responseData)) {
            JSONObject jsonObject = new JSONObject(responseData);
            String desc = jsonObject.optString("desc", "");
            int code = jsonObject.optInt("code", 0);
            // optString turns an object-valued data field into its JSON text, so
            // {"code":200,"data":{"id":1}} hands {"id":1} to Convert.
            String data = jsonObject.optString("data", "");
            response.close();
            switch (code) {
                case 200:
                    if (clazz == String.class) {
                        // String callers receive the whole response body
                        returnData = (T) responseData;
                    } else if (clazz != null) {
                        returnData = Convert.fromJson(data, clazz);
                    }
                    break;
                default:
                    // The message comes from data.user_message, or from desc when data is not a JSON object.
                    String message = desc;
                    try {
                        message = new JSONObject(data).optString("user_message", "");
                    } catch (JSONException ignored) {
                    }
                    throw new IllegalStateException(message);
            }
        }
        return returnData;
    }
}

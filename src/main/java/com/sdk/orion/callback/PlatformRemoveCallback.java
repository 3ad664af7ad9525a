/*
 * Reads only code and desc from the JSON reply into a PlatformRemoveResponseBean. An empty body,
 * or any exception such as malformed JSON, yields null.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.bean.PlatformRemoveResponseBean;

import org.json.JSONObject;

public abstract class PlatformRemoveCallback<T> extends SimpleResponseListener<T> {

    @Override
    public T parseNetworkResponse(Response response) {
        try {
            String resultStr = response.get().toString();
            if (TextUtils.isEmpty(resultStr)) {
                return null;
            }
            PlatformRemoveResponseBean bean = new PlatformRemoveResponseBean();
            JSONObject json = new JSONObject(resultStr);
            // Missing keys give 0 and an empty string, and the bean is returned whatever the code
            // value is.
            int code = json.optInt("code");
            String desc = json.optString("desc");
            bean.setCode(code);
            bean.setDesc(desc);
            return (T) bean;
        } catch (Exception e) {
            return null;
        }
    }
}

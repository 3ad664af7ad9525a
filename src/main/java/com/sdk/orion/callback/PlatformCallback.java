/*
 * Parses a platform JSON reply into a PlatformResponseBean holding code and desc. Bind details
 * from the data object are added only when code is 200. Any exception during parsing, such as
 * malformed JSON, makes the result null.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;
import android.util.Log;

import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.bean.PlatformResponseBean;

import org.json.JSONObject;

public abstract class PlatformCallback<T> extends SimpleResponseListener<T> {
    private static final int SUCCESS_CODE = 200;
    @Override
    public T parseNetworkResponse(Response response) {
        try {
            String resultStr = response.get().toString();
            if (TextUtils.isEmpty(resultStr)) {
                return null;
            }
            PlatformResponseBean bean = new PlatformResponseBean();
            JSONObject json = new JSONObject(resultStr);
            // optInt and optString fall back to 0 and an empty string when a key is absent, so a
            // reply without code counts as non-success and gets no data.
            int code = json.optInt("code");
            String desc = json.optString("desc");
            bean.setCode(code);
            bean.setDesc(desc);
            if (code == SUCCESS_CODE) {
                JSONObject dataBeanJson = json.optJSONObject("data");
                PlatformResponseBean.DataBean dataBean = new PlatformResponseBean.DataBean();
                // bind is -1 when data is missing or has no bind key. Only 1 and 0 attach a
                // DataBean, and any other value leaves data unset. Example:
                // {"code":200,"data":{"bind":0}} gives code 200 and data with bind 0 and no
                // tokens.
                int bind = dataBeanJson == null ? -1 : dataBeanJson.optInt("bind", -1);
                Log.d("test_platform","bind : " + bind);
                if (bind == 1) {
                    dataBean.setBind(1);
                    dataBean.setThird_access_token(dataBeanJson.optString("third_access_token"));
                    dataBean.setThird_refresh_token(dataBeanJson.optString("third_refresh_token"));
                    dataBean.setThird_uid(dataBeanJson.optString("third_uid"));
                    dataBean.setType(dataBeanJson.optString("type"));
                    bean.setData(dataBean);
                } else if (bind == 0) {
                    dataBean.setBind(0);
                    bean.setData(dataBean);
                }
            }
            // The cast is unchecked, so T must accept a PlatformResponseBean, or the caller hits a
            // ClassCastException when it uses the value.
            return (T) bean;
        } catch (Exception e) {
            return null;
        }
    }
}

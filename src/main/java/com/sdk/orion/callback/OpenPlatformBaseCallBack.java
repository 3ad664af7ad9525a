/*
 * Base listener for string responses. It leaves the lifecycle and logging hooks empty, so
 * subclasses only implement success and failure handling. Its parseNetworkResponse turns the raw
 * response into body text: an empty body gives null, status 200 gives the text, and any other
 * status throws.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrovo.rest.LogData;
import com.zalrovo.rest.OnResponseListener;
import com.zalrovo.rest.Response;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.bean.RequestBean;

public abstract class OpenPlatformBaseCallBack implements OnResponseListener<String> {

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onRequest(RequestBean bean) {

    }

    @Override
    public void onFinish(int i) {

    }

    /**
     * 数据解析
     */
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        if (TextUtils.isEmpty(response.get().toString())) {
            return null;
        }

        int responseCode = response.getHeaders().getResponseCode();// 服务器响应码。

        // Any other status throws. The message is an ErrorBean serialized to JSON, so the numeric
        // code can be read back from the exception text; for example, status 404 becomes an error
        // bean with code 404.
        if (responseCode == 200) {
            if (response.get() != null) {
                return response.get().toString();
            }
        } else {
            // 如果code错误，就抛出异常
            throw new IllegalStateException(new Gson().toJson(new ErrorBean(responseCode, "数据解析异常")));
        }

        return null;
    }

    @Override
    public void onStartForLog(int what, LogData logData) {

    }

    @Override
    public void onFinishForLog(int what, LogData logData) {

    }

    @Override
    public void onSucceedForLog(String data, LogData logData) {

    }

    @Override
    public void onFailedForLog(int what, String url, LogData logData) {

    }
}

/*
 * Listener for calls whose body only signals success or failure. It checks the envelope code,
 * never produces a value, and leaves the lifecycle, request and log hooks empty. Subclasses such
 * as the delete and logout callbacks act in onSucceed without reading the result.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.LogData;
import com.zalrovo.rest.OnResponseListener;
import com.zalrovo.rest.Response;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.bean.OvsBean;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.utils.GsonSingleton;

public abstract class JustStateCallBack implements OnResponseListener<String> {

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onRequest(RequestBean request) {

    }

    /**
     * Returns null in every path. Code 200 passes, an empty body passes without parsing, and any
     * other code throws an IllegalStateException with ErrorBean JSON.
     */
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        final String result = response.get().toString();
        if (android.text.TextUtils.isEmpty(result)) {
            return null;
        }
        OvsBean OvsBean = GsonSingleton.get().fromJson(result, OvsBean.class);
        // A non-numeric code throws NumberFormatException here.
        final int code = Integer.parseInt(OvsBean.getCode());
        // 表示请求API成功
        if (code == 200) {
            // do nothing...
            // 非请求API成功的回调
        } else {
            throw new IllegalStateException(GsonSingleton.get().toJson(new ErrorBean(code, "数据解析异常")));
        }
        return null;
    }

    @Override
    public void onStartForLog(int what, LogData logData) {

    }

    @Override
    public void onFailedForLog(int what, String url, LogData logData) {

    }

    @Override
    public void onSucceedForLog(String result, LogData logData) {

    }

    @Override
    public void onFinishForLog(int what, LogData logData) {

    }
}

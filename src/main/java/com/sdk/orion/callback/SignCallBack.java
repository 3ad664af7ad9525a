/*
 * Listener whose parse step pulls the signature string out of a JSON reply; its lifecycle and
 * logging hooks are empty. Each return path gives a string, never null, and an empty string means
 * no signature was found.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.LogData;
import com.zalrovo.rest.OnResponseListener;
import com.zalrovo.rest.Response;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.bean.SignBean;
import com.sdk.orion.utils.GsonSingleton;

/**
 * @Description: 签名
 */
public abstract class SignCallBack implements OnResponseListener<String> {

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onRequest(RequestBean bean) {

    }

    @Override
    public void onFinish(int i) {

    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        String resultStr = response.get().toString();
        if (TextUtils.isEmpty(resultStr)) {
            // An empty body returns an empty string rather than null, the same result as the
            // no-signature case below.
            return "";
        }
        SignBean singBean = GsonSingleton.get().fromJson(resultStr, SignBean.class);
        // Both data and sign must be present; for example, a reply with data but no sign falls
        // through to the empty string.
        if (singBean.getData() != null && singBean.getData().getSign() != null) {
            return singBean.getData().getSign();
        }
        return "";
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

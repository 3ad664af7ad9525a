/*
 * Base OkGo callback that adds the fixed text, params and sign values from ParamsUtils to each
 * request before it is sent, and turns request failures into toasts. Timeouts, refused connections
 * and unknown hosts share one network message. Any other exception shows its own message, so
 * whatever message a subclass puts in an exception that reaches onError is the text the user sees.
 */
package com.aldazo.evtaria.speakerclient.utils.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.aldazo.evtaria.speakerclient.utils.ParamsUtils;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbstractCommonFixedCallback<T> extends AbsCallback<T> {

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        request
                .params("text", ParamsUtils.getText())
                .params("params", ParamsUtils.getParams())
                .params("sign", ParamsUtils.getSign());
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        if (e instanceof SocketTimeoutException ||
                e instanceof ConnectException ||
                e instanceof UnknownHostException) {
            ToastUtils.showToast("请检查网络");
        } else {
            ToastUtils.showToast(e.getMessage());
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
    }
}

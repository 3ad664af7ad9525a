package com.aldazo.evtaria.speakerclient.utils.callback;

import com.aldazo.evtaria.speakerclient.utils.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Response;

/** Base of the app's OkGo callbacks: a failed request shows a toast (network trouble or the error text). */
public abstract class AbstractCommonCallback<T> extends AbsCallback<T> {

    @Override
    public void onError(Call call, Response response, Exception e) {
        if (e instanceof SocketTimeoutException || e instanceof ConnectException
                || e instanceof UnknownHostException) {
            ToastUtils.showToast("请检查网络");
        } else {
            ToastUtils.showToast(e.getMessage());
        }
    }
}

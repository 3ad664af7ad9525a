package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;

import java.util.Map;

/**
 * Code 33009: the phone is bound to another account; the listener asks whether to rebind and
 * can send the same request again (same signer, URL, params, callback and parser).
 */
final class Code33009Handler implements Runnable {
    final LoginFlowListener listener;
    final LoginInfoModelNew model;
    final RequestSigner signer;
    final String url;
    final Map<String, String> params;
    final ResultCallback callback;
    final ResultParser parser;
    final String method;

    Code33009Handler(LoginFlowListener listener, LoginInfoModelNew model, RequestSigner signer, String url,
                     Map<String, String> params, ResultCallback callback, ResultParser parser, String method) {
        this.listener = listener;
        this.model = model;
        this.signer = signer;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.parser = parser;
        this.method = method;
    }

    @Override
    public void run() {
        listener.onLoginRequest(model, signer, url, params, callback, parser, method);
    }
}

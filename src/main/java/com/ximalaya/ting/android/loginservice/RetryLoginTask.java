/*
 * Runnable that replays a login request through the listener: when run, it hands the stored info
 * model, signer, URL, parameters, callback, parser and tag unchanged to onLoginRequest. All eight
 * values are captured at construction, so the task can be queued and run later with the original
 * request.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class RetryLoginTask implements Runnable {
    final LoginFlowListener listener;
    final LoginInfoModelNew info;
    final RequestSigner executor;
    final String url;
    final Map params;
    final ResultCallback callback;
    final ResultParser parser;
    final String tag;

    RetryLoginTask(LoginFlowListener loginFlowListener, LoginInfoModelNew infoModel, RequestSigner requestSigner, String requestUrl, Map originParams, ResultCallback resultCallback, ResultParser resultParser, String requestTag) {
        listener = loginFlowListener;
        info = infoModel;
        executor = requestSigner;
        url = requestUrl;
        params = originParams;
        callback = resultCallback;
        parser = resultParser;
        tag = requestTag;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2057);
        // The params map is passed by reference, so changes made to it after construction are seen
        // by the listener.
        listener.onLoginRequest(info, executor, url, params, callback, parser, tag);
        AppMethodBeat.o(2057);
    }
}

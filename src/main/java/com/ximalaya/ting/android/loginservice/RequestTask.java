/*
 * Shared request step for the login flows: it sends parameters through the signer, reads ret and
 * msg from the JSON reply, and picks between a parsed success and an error. For a success, ret
 * must be in an accepted set, and, except for 0, a listener must be present in
 * LoginRequest.listenerRef.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.a.ResultParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import org.json.JSONObject;

/**
 * Runs one request and posts the outcome to the callback through LoginRequest.delivery.
 */
final class RequestTask implements Runnable {
    final String method;
    final RequestSigner executor;
    final String url;
    final Map params;
    final ResultCallback callback;
    final ResultParser parser;

    RequestTask(String method,
                RequestSigner executor,
                String url,
                Map params,
                ResultCallback callback,
                ResultParser parser) {
        this.method = method;
        this.executor = executor;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void run() {
        AppMethodBeat.i(613);
        String json = null;
        try {
            // "get" goes through signSecure and "post" through sign; the comparison is exact and
            // case-sensitive.
            if ("get".equals(method)) {
                json = executor.signSecure(url, params);
            } else if ("post".equals(method)) {
                json = executor.sign(url, params);
            }

            JSONObject object = new JSONObject(json);
            // A missing ret becomes -1, which is outside the accepted set, so it is reported as an
            // error carrying msg or the fixed default text.
            int ret = object.optInt("ret", -1);
            String msg = object.optString("msg", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");

            LoginRequest.log("ret=" + ret + ";msg=" + msg);

            if (ret == 0 || ret == 20000 || ret == 20004 || ret == 33009 || ret == 20005 || ret == 20012) {
                // ret 0 passes this check on its own; for example, ret 20004 with no listener
                // registered goes to postError(20004, msg).
                if ((LoginRequest.listenerRef != null && LoginRequest.listenerRef.get() != null) || ret == 0) {
                    // When handleSpecialCode returns true it has handled the reply and nothing is
                    // posted here; otherwise the parser's result goes to postSuccess.
                    if (!LoginRequest.handleSpecialCode(executor, object, ret, json, url, params, callback, parser, method)) {
                        Object result = parser.success(json);

                        LoginRequest.delivery.postSuccess(callback, result);
                    }
                } else {
                    LoginRequest.delivery.postError(ret, msg, callback);
                }
            } else {
                LoginRequest.delivery.postError(ret, msg, callback);
            }
        } catch (LoginException e) {
            LoginRequest.delivery.postError(e.getCode(), e.getMessage(), callback);
        } catch (Exception e) {
            e.printStackTrace();
            LoginRequest.delivery.postError(LoginRequest.requestCode, e.getMessage(), callback);
        }
        AppMethodBeat.o(613);
    }
}

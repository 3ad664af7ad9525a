/*
 * Verifies an SMS code once a nonce arrives. It signs the saved mobile, code and nonce and posts
 * them to the SMS-verify URL with VerifySmsResponseParser. Unlike the other nonce callbacks, a
 * missing nonce is reported through onSuccess as a VerifySmsResponse with ret -1, so callers must
 * check ret rather than wait for onError.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

final class VerifySmsNonceCallback implements ResultCallback {

    final ResultCallback callback;
    final Map params;
    final RequestSigner requestSender;

    VerifySmsNonceCallback(ResultCallback callback, Map params, RequestSigner requestSender) {
        this.callback = callback;
        this.params = params;
        this.requestSender = requestSender;
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(668);
        // The cast expects a String or null, and another type would throw ClassCastException.
        onVerifyNonceReceived((String) result);
        AppMethodBeat.o(668);
    }

    @Override
    public void onError(int ret, String message) {
        AppMethodBeat.i(667);
        if (null != callback) {
            callback.onError(ret, message);
        }
        AppMethodBeat.o(667);
    }

    public void onVerifyNonceReceived(@Nullable String nonce) {
        AppMethodBeat.i(666);
        // Here callback is used without the null check that onError makes, so a null outer
        // callback would throw NullPointerException on this path.
        if (TextUtils.isEmpty(nonce)) {
            VerifySmsResponse response = new VerifySmsResponse();
            response.setRet(-1);
            response.setMsg("请稍候再试");
            callback.onSuccess(response);
            AppMethodBeat.o(666);
            return;
        }

        Map params = new HashMap<>();
        // mobile is optional, while code is always put and is null if absent. this.params itself
        // must be non-null.
        if (this.params.containsKey("mobile")) {
            params.put("mobile", this.params.get("mobile"));
        }
        params.put("code", this.params.get("code"));
        params.put("nonce", nonce);
        // The signature is computed after mobile, code and nonce are in the map.
        params.put("signature", LoginRequest.createSignature(requestSender, params));
        // The parsed VerifySmsResponse goes straight to the outer callback.
        LoginRequest.post(requestSender, PassportUrls.getInstance().getSmsVerifyUrl(), params, callback
                , new VerifySmsResponseParser(this));
        AppMethodBeat.o(666);
    }
}

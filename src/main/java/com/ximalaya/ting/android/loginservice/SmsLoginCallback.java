/*
 * Finishes SMS quick login once a nonce arrives, with no risk-verification step. It builds a
 * signed request from the saved mobile and smsKey plus the nonce, posts it to the quick-login URL,
 * and parses the reply with RetryLoginParser.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

final class SmsLoginCallback implements ResultCallback {
    final ResultCallback callback;
    final Map params;
    final RequestSigner requestSender;

    SmsLoginCallback(ResultCallback callback, Map params, RequestSigner requestSender) {
        this.callback = callback;
        this.params = params;
        this.requestSender = requestSender;
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(418);
        // The cast expects a String or null, and another type would throw ClassCastException.
        onSmsVerified((String) result);
        AppMethodBeat.o(418);
    }

    @Override
    public void onError(int ret, String message) {
        AppMethodBeat.i(416);
        if (null != callback) {
            callback.onError(ret, message);
        }
        AppMethodBeat.o(416);
    }

    public void onSmsVerified(@Nullable String nonce) {
        AppMethodBeat.i(408);
        // A null or empty nonce sends nothing and goes to LoginRequest.notifyLoginRetryLater
        // instead.
        if (TextUtils.isEmpty(nonce)) {
            LoginRequest.notifyLoginRetryLater(callback);
            AppMethodBeat.o(408);
            return;
        }

        Map params = new HashMap<>();
        // this.params is read without a null check, so the constructor must receive a non-null
        // map.
        params.put("mobile", this.params.get("mobile"));
        params.put("smsKey", this.params.get("smsKey"));
        params.put("nonce", nonce);
        // Signing comes after mobile, smsKey and nonce are all in the map.
        params.put("signature", LoginRequest.createSignature(requestSender, params));
        // The outer callback is wrapped by LoginRequest.wrapCallback with 3 and the quick-login
        // URL. The password and SMS-send paths, by contrast, pass their callbacks directly.
        LoginRequest.post(requestSender, PassportUrls.getInstance().getQuickLoginUrl(), params,
                LoginRequest.wrapCallback(3, PassportUrls.getInstance().getQuickLoginUrl(), callback), new RetryLoginParser(this));
        AppMethodBeat.o(408);
    }
}

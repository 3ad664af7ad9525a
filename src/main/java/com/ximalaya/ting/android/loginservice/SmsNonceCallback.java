/*
 * Second step of an SMS validation: after a nonce arrives, it builds a fresh map holding bizKey
 * and smsKey from the original parameters plus the nonce and a signature, and posts it to the
 * mobile-validate URL. Errors from the nonce step go straight to the outer callback; the final
 * reply arrives through the wrapper built with code 4 and is parsed by SmsLoginInfoParser.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

final class SmsNonceCallback implements ResultCallback<String> {
    final RequestSigner executor;
    final Map params;
    final ResultCallback callback;

    SmsNonceCallback(ResultCallback resultCallback, Map originParams, RequestSigner signer) {
        callback = resultCallback;
        params = originParams;
        executor = signer;
    }

    @Override
    public void onSuccess(@Nullable String nonce) {
        AppMethodBeat.i(829);
        submitSmsWithNonce(nonce);
        AppMethodBeat.o(829);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(826);
        if (callback != null) {
            callback.onError(code, message);
        }
        AppMethodBeat.o(826);
    }

    public void submitSmsWithNonce(@Nullable String nonce) {
        AppMethodBeat.i(821);
        // A null or empty nonce sends nothing, and the callback gets a retry-later notice.
        if (TextUtils.isEmpty(nonce)) {
            LoginRequest.notifyLoginRetryLater(callback);
            AppMethodBeat.o(821);
            return;
        }

        // Unlike the bind flow, the original map is left untouched and its other keys are not
        // sent; a missing bizKey or smsKey is put as null.
        Map params2 = new HashMap<>();
        params2.put("bizKey", params.get("bizKey"));
        params2.put("smsKey", params.get("smsKey"));
        params2.put("nonce", nonce);
        // Signed after the nonce is added, so createSignature sees bizKey, smsKey and the nonce.
        String signature = LoginRequest.createSignature(executor, params2);
        params2.put("signature", signature);

        LoginRequest.post(executor,
                PassportUrls.getInstance().getMobileValidateUrl(),
                params2,
                LoginRequest.wrapCallback(4, PassportUrls.getInstance().getMobileValidateUrl(), callback),
                new SmsLoginInfoParser(this));
        AppMethodBeat.o(821);
    }
}

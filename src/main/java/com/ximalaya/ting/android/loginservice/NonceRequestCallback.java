/*
 * Second step of a nonce-based request: it receives a nonce from an earlier call, adds the nonce
 * and a signature to the original parameters, and posts them to the mobile-bind URL. Errors from
 * the nonce step go straight to the outer callback, while the final reply reaches that callback
 * through the wrapper built with code 14 and is parsed by NonceLoginInfoParser.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class NonceRequestCallback implements ResultCallback<String> {
    final RequestSigner executor;
    final Map params;
    final ResultCallback callback;

    NonceRequestCallback(ResultCallback resultCallback, Map originParams, RequestSigner signer) {
        callback = resultCallback;
        params = originParams;
        executor = signer;
    }

    @Override
    public void onSuccess(@Nullable String nonce) {
        AppMethodBeat.i(780);
        submitWithNonce(nonce);
        AppMethodBeat.o(780);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(776);
        if (callback != null) {
            callback.onError(code, message);
        }
        AppMethodBeat.o(776);
    }

    public void submitWithNonce(@Nullable String nonce) {
        AppMethodBeat.i(715);
        // A null or empty nonce sends nothing and reports a retry-later to the callback instead.
        if (TextUtils.isEmpty(nonce)) {
            LoginRequest.notifyLoginRetryLater(callback);
            AppMethodBeat.o(715);
            return;
        }

        if (params != null) {
            params.put("nonce", nonce);

            // Computed after the nonce is added, so createSignature sees the nonce; the caller's
            // map is changed in place.
            String signature = LoginRequest.createSignature(executor, params);
            params.put("signature", signature);
        }

        LoginRequest.post(executor,
                PassportUrls.getInstance().getMobileBindUrl(),
                params,
                LoginRequest.wrapCallback(14, PassportUrls.getInstance().getMobileBindUrl(), callback),
                new NonceLoginInfoParser(this));
        AppMethodBeat.o(715);
    }
}

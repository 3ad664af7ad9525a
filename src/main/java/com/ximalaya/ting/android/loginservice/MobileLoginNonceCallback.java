/*
 * Second step of a mobile SMS-key login. It receives the nonce from a first request, copies the
 * caller's params, adds the nonce and a signature computed over the merged map, and posts them to
 * the quick-login URL with a LoginInfoParser. The login answer reaches the caller's callback
 * through LoginRequest.wrapCallback. An empty nonce or a failed nonce request ends the flow at
 * that callback instead.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/** With the nonce, signs the mobile + SMS-key login and posts it to the quick-login URL. */
final class MobileLoginNonceCallback implements ResultCallback<String> {
    final ResultCallback<LoginInfoModelNew> callback;
    final Map<String, String> params;
    final RequestSigner signer;

    MobileLoginNonceCallback(ResultCallback<LoginInfoModelNew> callback, Map<String, String> params, RequestSigner signer) {
        this.callback = callback;
        this.params = params;
        this.signer = signer;
    }

    @Override
    public void onSuccess(@Nullable String nonce) {
        // A null or empty nonce cannot go into a login, so the caller is told through
        // notifyLoginRetryLater and nothing is posted.
        if (TextUtils.isEmpty(nonce)) {
            LoginRequest.notifyLoginRetryLater(callback);
            return;
        }
        // A fresh map leaves the caller's params untouched; with null params it holds only nonce
        // and signature.
        Map<String, String> p = new HashMap<>();
        if (params != null) {
            p.putAll(params);
        }
        p.put("nonce", nonce);
        // The nonce is put before the signature is computed, so the nonce is part of what is
        // signed; an entry added after this line would be left out of the signature.
        p.put("signature", LoginRequest.createSignature(signer, p));
        String url = PassportUrls.getInstance().getQuickLoginUrl();
        LoginRequest.post(signer, url, p, LoginRequest.wrapCallback(2, url, callback), new LoginInfoParser());
    }

    @Override
    public void onError(int code, String message) {
        // The nonce request's code and message are passed on unchanged; with a null callback they
        // are dropped.
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}

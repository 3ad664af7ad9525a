/*
 * Second step of the password reset started by LoginRequestHelper.submitPasswordReset. The
 * SMS-token request reports here: an error is forwarded to the caller's callback. A nonce leads to
 * a new map of newPwd, smsKey and the nonce, which LoginRequestHelper.signParams signs. The map is
 * then posted to the reset-password URL with the caller's callback and a GsonResponseParser.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmlogin.constants.AppConfig2;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 拿到nonce后对参数签名并提交
 */
class NonceCallback implements ResultCallback {

    final ResultCallback callback;
    final Map params;
    final RequestSigner requester;

    NonceCallback(ResultCallback callback, Map params, RequestSigner requester) {
        this.callback = callback;
        this.params = params;
        this.requester = requester;
    }

    public void submitWithNonce(@Nullable String nonce) {
        AppMethodBeat.i(24537);
        // A null or empty nonce ends the flow with the ret -1 retry response.
        if (TextUtils.isEmpty(nonce)) {
            LoginRequestHelper.sendRetryLater(callback);
            AppMethodBeat.o(24537);
            return;
        }
        // Only these keys are signed and sent, and other entries in params are left out. A missing
        // key goes in as null.
        Map<String, String> temp = new HashMap<>();
        temp.put("newPwd", (String) params.get("newPwd"));
        temp.put("smsKey", (String) params.get("smsKey"));
        temp.put("nonce", nonce);
        String signature = LoginRequestHelper.signParams(requester, temp);
        // The signature is added after signing, so it is not part of the signed data.
        temp.put("signature", signature);
        LoginRequest.post(requester, AppConfig2.getInstance().getResetPasswordUrl(),
                temp, callback, new GsonResponseParser(this));
        AppMethodBeat.o(24537);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(24541);
        if (callback != null) {
            callback.onError(code, message);
        }
        AppMethodBeat.o(24541);
    }

    @Override
    public void onSuccess(@Nullable Object aBoolean) {
        AppMethodBeat.i(24543);
        // The token result is cast to String and used as the nonce.
        submitWithNonce((String) aBoolean);
        AppMethodBeat.o(24543);
    }
}

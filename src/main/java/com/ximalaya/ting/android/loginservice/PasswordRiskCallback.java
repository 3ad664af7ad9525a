/*
 * Second stage of password login, reacting to the risk-verification outcome. It builds a request
 * from the saved account and password, the nonce, and the verification result as fdsOtp. It then
 * signs the request and posts it to the password-login URL with PasswordLoginInfoParser.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import com.ximalaya.ting.android.tool.risk.VerifyCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

class PasswordRiskCallback implements VerifyCallback {
    final PasswordLoginCallback owner;
    final String nonce;

    PasswordRiskCallback(PasswordLoginCallback owner, String nonce) {
        this.owner = owner;
        this.nonce = nonce;
    }

    @Override
    public void onSuccess(String result) {
        AppMethodBeat.i(365);
        sendPasswordLogin(result);
        AppMethodBeat.o(365);
    }

    @Override
    public void onFail(int type, String message) {
        AppMethodBeat.i(367);
        // type 2 reports the error; any other failure logs in without an OTP
        if (2 == type) {
            // Posting moves onError onto mainHandler's thread instead of the thread the verifier
            // called back on.
            LoginRequest.mainHandler.post(new OnFailRunnable(this, type, message));
            AppMethodBeat.o(367);
            return;
        }
        sendPasswordLogin(null);
        AppMethodBeat.o(367);
    }

    private void sendPasswordLogin(String fdsOtp) {
        AppMethodBeat.i(373);
        // A fresh map means only the listed keys are signed and sent. Any other entries in
        // owner.params are not forwarded.
        Map params = new HashMap<>();
        if (null != this.owner.params) {
            params.put("account", this.owner.params.get("account"));
            params.put("password", this.owner.params.get("password"));
        }
        params.put("nonce", nonce);
        // A null or empty result leaves fdsOtp out entirely, rather than sending an empty value.
        if (!TextUtils.isEmpty(fdsOtp)) {
            params.put("fdsOtp", fdsOtp);
        }
        // createSignature receives the map after every other field is in it, so any new field must
        // be put before this line.
        params.put("signature", LoginRequest.createSignature(owner.requestSender, params));
        // The login result goes directly to the outer callback held by PasswordLoginCallback.
        LoginRequest.post(owner.requestSender, PassportUrls.getInstance().getPasswordLoginUrl(), params, owner.callback, new PasswordLoginInfoParser(this));
        AppMethodBeat.o(373);
    }
}

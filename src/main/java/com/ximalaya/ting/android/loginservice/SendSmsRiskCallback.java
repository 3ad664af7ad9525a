/*
 * Second stage of sending an SMS code, run after risk verification. It builds a signed request
 * from the saved mobile and sendType, the nonce, the optional fdsOtp and bizType as biz, then
 * posts it to the SMS-send URL with SendSmsResponseParser.
 */
package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;

import com.ximalaya.ting.android.tool.risk.VerifyCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

class SendSmsRiskCallback implements VerifyCallback {

    final SendSmsCallback owner;
    final String nonce;

    SendSmsRiskCallback(SendSmsCallback owner, String nonce) {
        this.owner = owner;
        this.nonce = nonce;
    }

    @Override
    public void onSuccess(String result) {
        AppMethodBeat.i(581);
        sendSmsRequest(result);
        AppMethodBeat.o(581);
    }

    @Override
    public void onFail(int type, String message) {
        AppMethodBeat.i(582);
        // type 2 reports the error; any other failure sends without an OTP
        if (2 == type) {
            // The post makes onError run on mainHandler's thread, by way of SmsFailRunnable.
            LoginRequest.mainHandler.post(new SmsFailRunnable(this, type, message));
            AppMethodBeat.o(582);
            return;
        }
        sendSmsRequest(null);
        AppMethodBeat.o(582);
    }

    private void sendSmsRequest(String fdsOtp) {
        AppMethodBeat.i(585);
        Map params = new HashMap<>();
        if (null != this.owner.params) {
            // mobile is copied only when the key exists. sendType is always put and may be null,
            // which HashMap accepts.
            if (this.owner.params.containsKey("mobile")) {
                params.put("mobile", this.owner.params.get("mobile"));
            }
            params.put("sendType", this.owner.params.get("sendType"));
        }
        params.put("nonce", nonce);
        if (!TextUtils.isEmpty(fdsOtp)) {
            params.put("fdsOtp", fdsOtp);
        }
        // Converts the int to a string, for example 2 becomes "2", and it must be set before
        // signing so that the signature covers it.
        params.put("biz", owner.bizType + "");
        params.put("signature", LoginRequest.createSignature(owner.requestSender, params));
        // The timestamp is taken just before the post, so it is recorded even if the request then
        // fails.
        LoginRequest.lastRequestTime = System.currentTimeMillis();
        LoginRequest.post(owner.requestSender, PassportUrls.getInstance().getSmsSendUrl(), params, owner.callback, new SendSmsResponseParser(this));
        AppMethodBeat.o(585);
    }
}

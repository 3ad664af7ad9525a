/*
 * Handles the result of an SMS verification request and chains a second request. A valid
 * response's bizKey becomes smsKey and is paired with the fragment's verifyBizKey for a token
 * login, whose result goes to SmsTokenLoginCallback. Failures close the code dialog and show a
 * toast.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证短信callback
 */
class SmsLoginVerifyCallback implements ResultCallback {

    /**
     * this
     */
    final SmsVerificationCodeFragment fragment;

    /**
     * 验证短信callback
     * @param fragment this
     */
    SmsLoginVerifyCallback(SmsVerificationCodeFragment fragment) {this.fragment = fragment;}

    public void handleVerifyResponse(@Nullable VerifySmsResponse t) {
        AppMethodBeat.i(11581);
        // A null response, a nonzero ret or an empty bizKey all count as failure, because the
        // token login needs the bizKey as its smsKey.
        if (t == null || t.getRet() != 0 || TextUtils.isEmpty(t.getBizKey())) {
            fragment.dismissCodeLoginDialog();
            fragment.showToast("操作失败,请稍后再试!");
            AppMethodBeat.o(11581);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("smsKey", t.getBizKey());
        params.put("bizKey", fragment.verifyBizKey);
        LoginRequest.loginByToken(com.ximalaya.ting.android.loginservice.LoginManager.getInstance().getExecutor(), params, new SmsTokenLoginCallback(this));
        AppMethodBeat.o(11581);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(11583);
        // The dialog is dismissed even when the UI can no longer update; only the toast depends on
        // canUpdateUi.
        fragment.dismissCodeLoginDialog();
        if (fragment.canUpdateUi()) {
            fragment.showToast(message);
        }
        AppMethodBeat.o(11583);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(11585);
        handleVerifyResponse((VerifySmsResponse) result);
        AppMethodBeat.o(11585);
    }

}

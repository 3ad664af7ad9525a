/*
 * Handles the reply to an SMS-code verification for GetAndVerifySmsCodeFragment and, when it
 * passes, logs in by phone with LoginInfoCallback as the next step. The loading dialog is
 * dismissed on every reply, before the UI check. A failure shows the server message as a toast, or
 * a generic retry text when the message is empty.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

class VerifySmsCallback implements com.ximalaya.ting.android.loginservice.base.ResultCallback {
    final GetAndVerifySmsCodeFragment fragment;

    VerifySmsCallback(GetAndVerifySmsCodeFragment getAndVerifySmsCodeFragment) {
        this.fragment = getAndVerifySmsCodeFragment;
    }

    public void handleVerifyResponse(@Nullable VerifySmsResponse verifySmsResponse) {
        AppMethodBeat.i(11474);
        fragment.dismissLoadingDialog();
        if (fragment.canUpdateUi()) {
            // A reply passes only if it is non-null, has ret 0 and carries a non-empty bizKey,
            // which becomes smsKey for the login.
            if (verifySmsResponse == null || verifySmsResponse.getRet() != 0 || TextUtils.isEmpty(verifySmsResponse.getBizKey())) {
                com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast((verifySmsResponse == null || TextUtils.isEmpty(verifySmsResponse.getMsg())) ? "请稍候再试" : verifySmsResponse.getMsg());
                AppMethodBeat.o(11474);
                return;
            }
            // The login combines the fragment's own bizKey, the response's key, and the phone
            // number formatted with its country code by BaseLoginFragment.formatPhoneNumber.
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("bizKey", fragment.bizKey);
            hashMap.put("smsKey", verifySmsResponse.getBizKey());
            hashMap.put("mobile", BaseLoginFragment.formatPhoneNumber(fragment.smsCountryCode, fragment.smsPhoneNumber));
            LoginRequest.loginByPhone(com.ximalaya.ting.android.loginservice.LoginManager.getInstance().getExecutor(), hashMap, new LoginInfoCallback(this));
        }
        AppMethodBeat.o(11474);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(11476);
        fragment.dismissLoadingDialog();
        com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast(TextUtils.isEmpty(message) ? "请稍候再试" : message);
        AppMethodBeat.o(11476);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(11477);
        handleVerifyResponse((VerifySmsResponse) result);
        AppMethodBeat.o(11477);
    }
}

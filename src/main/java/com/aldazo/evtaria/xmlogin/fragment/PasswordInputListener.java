/*
 * Connects the grid code-entry view to the SMS fragment. Every edit refreshes the code hint, and a
 * finished entry is either rejected when empty or sent on as the verification code.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.veiw.gridedittext.GridPasswordView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 格子输入
 */
class PasswordInputListener implements GridPasswordView.InputListener {

    /**
     * this
     */
    final SmsVerificationCodeFragment fragment;

    /**
     * 格子输入
     * @param fragment this
     */
    PasswordInputListener(SmsVerificationCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onChanged(String text) {
        AppMethodBeat.i(11565);
        // Hint state 1 is passed on each change; WeakResponseCallback sets the same state after a
        // code has been sent.
        fragment.updateCodeHint(1);
        AppMethodBeat.o(11565);
    }

    @Override
    public void onComplete(String text) {
        AppMethodBeat.i(11567);
        // A completed entry that is empty only shows a toast and returns, so no request is sent
        // for it.
        if (TextUtils.isEmpty(text)) {
            fragment.showToast("验证码不能为空");
            AppMethodBeat.o(11567);
            return;
        }
        // verifyIdentity picks the path: verifyCode also sends verifyBizKey, while loginBySms
        // sends only phone, code and country code.
        if (fragment.verifyIdentity) {
            fragment.verifyCode(fragment.smsPhoneNumber, text, fragment.smsCountryCode, fragment.verifyBizKey);
        } else {
            fragment.loginBySms(fragment.smsPhoneNumber, text, fragment.smsCountryCode);
        }
        AppMethodBeat.o(11567);
    }

}

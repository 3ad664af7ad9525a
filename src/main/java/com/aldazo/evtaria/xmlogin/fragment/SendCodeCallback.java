/*
 * Handles the reply to an SMS-code send started from a BaseLoginFragment. Both reply paths cancel
 * the fragment's smsDialog first, even when the UI can no longer update. On a non-null response
 * with the fragment still live, it either fires the given ReadyCallback or, when none was given,
 * opens the next screen with the phone number and country code. onError only toasts the message.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmlogin.fragment.forgetpwd.XmVerifySmsResetPwdFragment;
import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SendCodeCallback implements com.ximalaya.ting.android.loginservice.base.ResultCallback {
    final BaseLoginFragment loginFragment;
    final BaseLoginFragment fragment;
    final String countryCode;
    final String phoneNumber;
    final com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback callback;
    final boolean resetPwd;

    SendCodeCallback(BaseLoginFragment baseLoginFragment, BaseLoginFragment fragment, com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback readyCallback, String phoneNumber, String countryCode, boolean resetPwd) {
        this.loginFragment = baseLoginFragment;
        this.fragment = fragment;
        this.callback = readyCallback;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.resetPwd = resetPwd;
    }

    public void handleResponse(@Nullable BaseResponse baseResponse) {
        AppMethodBeat.i(11086);
        if (fragment.smsDialog != null) {
            fragment.smsDialog.cancel();
        }
        // Any non-null BaseResponse is taken as success whatever its ret; a null one ends here
        // after the dialog is cancelled.
        if (fragment.canUpdateUi() && baseResponse != null) {
            if (callback != null) {
                callback.onReady();
            } else {
                Bundle bundle = new Bundle();
                // The fragment's own arguments are copied first so the new screen inherits them;
                // phoneNumber and countryCode are written afterwards so they replace any keys with
                // the same names.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    bundle.putAll(arguments);
                }
                bundle.putString("phoneNumber", phoneNumber);
                bundle.putString("countryCode", countryCode);

                // resetPwd selects the password-reset verification screen; otherwise the SMS
                // verification-code screen opens.
                if (resetPwd) {
                    XmVerifySmsResetPwdFragment newInstance = XmVerifySmsResetPwdFragment.newInstance(bundle);
                    fragment.startFragment(newInstance);
                } else {
                    SmsVerificationCodeFragment newInstance = SmsVerificationCodeFragment.newInstance(bundle);
                    fragment.startFragment(newInstance);
                }
            }
        }
        AppMethodBeat.o(11086);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(11092);
        if (fragment.smsDialog != null) {
            fragment.smsDialog.cancel();
        }
        if (fragment.canUpdateUi()) {
            com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast(message);
        }
        AppMethodBeat.o(11092);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(11094);
        handleResponse((BaseResponse) result);
        AppMethodBeat.o(11094);
    }
}

/*
 * Positive-button action for the login-failure dialog: asks the fragment to send an SMS code of
 * type 1 to the failed login's phone number with the fragment's current country code.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;

import java.lang.ref.WeakReference;

class ResendCodeTask implements DialogBuilder2.ExecuteCallback {
    final LoginCallback callback;

    ResendCodeTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onExecute() {
        callback.fragment.sendSmsCode(1, this.callback.phoneNumber, callback.fragment.countryCode, new WeakReference<>(this.callback.fragment));
    }
}

/*
 * Runnable that delivers a password risk-verification failure to the caller's callback.
 * PasswordRiskCallback posts it to LoginRequest.mainHandler, so onError runs on that handler's
 * thread.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OnFailRunnable implements Runnable {
    final PasswordRiskCallback owner;
    final int errorCode;
    final String errorMessage;

    OnFailRunnable(PasswordRiskCallback owner, int errorCode, String errorMessage) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        AppMethodBeat.i(352);
        // The link runs from PasswordRiskCallback to its PasswordLoginCallback and then to that
        // object's outer callback. A null outer callback drops the error silently.
        ResultCallback callback = owner.owner.callback;
        if (null != callback) {
            callback.onError(errorCode, errorMessage);
        }
        AppMethodBeat.o(352);
    }
}

/*
 * Runs when the user gives up waiting for the SMS code: it marks the fragment, then goes back.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2.ExecuteCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GiveUpWaitingCallback implements ExecuteCallback {
    final SmsVerificationCodeFragment fragment;

    GiveUpWaitingCallback(SmsVerificationCodeFragment smsVerificationCodeFragment) {
        this.fragment = smsVerificationCodeFragment;
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(11626);
        // The flag is set first, so it is already true when onBackPressed runs.
        this.fragment.giveUpWaiting = true;
        this.fragment.onBackPressed();
        AppMethodBeat.o(11626);
    }
}

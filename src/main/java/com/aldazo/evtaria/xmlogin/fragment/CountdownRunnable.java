/*
 * Refreshes the SMS code input of the given verification fragment each time it runs, by calling
 * update on the fragment's codeInput.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CountdownRunnable implements Runnable {
    final SmsVerificationCodeFragment fragment;

    CountdownRunnable(SmsVerificationCodeFragment smsVerificationCodeFragment) {
        this.fragment = smsVerificationCodeFragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(11624);
        // When the fragment has no codeInput, the run does nothing instead of throwing.
        if (this.fragment.codeInput != null) {
            this.fragment.codeInput.update();
        }
        AppMethodBeat.o(11624);
    }
}

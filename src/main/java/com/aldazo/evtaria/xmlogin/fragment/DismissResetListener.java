package com.aldazo.evtaria.xmlogin.fragment;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 重置
 */
class DismissResetListener implements DialogInterface.OnDismissListener {

    /**
     * this
     */
    final SmsVerificationCodeFragment fragment;

    /**
     * 重置
     * @param fragment this
     */
    DismissResetListener(SmsVerificationCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppMethodBeat.i(11569);
        // Any dismissal of the dialog clears giveUpWaiting, whether or not a code was entered.
        fragment.giveUpWaiting = false;
        AppMethodBeat.o(11569);
    }

}

/*
 * Runs on each dismissal of the login dialogs it is attached to, and closes and clears
 * LoginFlowManager's shared progress dialog.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 弹窗消失时的回调
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AppMethodBeat.i(21569);
        LoginFlowManager.onDialogDismissed();
        AppMethodBeat.o(21569);
    }
}

/*
 * Click handler that only closes the dialog it belongs to, whatever button was pressed;
 * WakeWordRollbackHelper uses it for the rollback dialog's cancel button.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(44903);
        dialogInterface.dismiss();
        AppMethodBeat.o(44903);
    }
}

/*
 * Handles a CommonDialog button click by dismissing the dialog only when the dialog's cancelable
 * flag is set; otherwise the click leaves the dialog open.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final CommonDialog dialog;

    DialogDismissListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(15850);
        if (this.dialog.cancelable) {
            dialogInterface.dismiss();
        }
        AppMethodBeat.o(15850);
    }
}

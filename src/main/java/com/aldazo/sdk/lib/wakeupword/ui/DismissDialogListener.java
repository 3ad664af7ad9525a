/*
 * Dialog button listener that closes its own dialog whichever button was pressed and leaves the
 * preview activity untouched.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final WakeWordPreviewActivity activity;

    DismissDialogListener(WakeWordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(43313);
        dialog.dismiss();
        AppMethodBeat.o(43313);
    }
}

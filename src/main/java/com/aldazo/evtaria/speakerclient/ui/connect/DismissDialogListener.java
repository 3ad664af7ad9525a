/*
 * Dialog button handler that dismisses the dialog it was clicked in; the click takes no other
 * action.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final WifiConnectActivity activity;

    DismissDialogListener(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(81583);
        dialogInterface.dismiss();
        AppMethodBeat.o(81583);
    }
}

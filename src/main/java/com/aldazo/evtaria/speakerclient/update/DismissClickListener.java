/*
 * Dialog click listener that closes the dialog it is handed only while the owning UpgradeDialog2
 * has dismissOnClick set; the flag is read on each click, so later changes take effect at once.
 */
package com.aldazo.evtaria.speakerclient.update;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissClickListener implements DialogInterface.OnClickListener {

    final UpgradeDialog2 dialog;

    DismissClickListener(UpgradeDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        AppMethodBeat.i(125974);
        if (dialog.dismissOnClick) {
            dialogInterface.dismiss();
        }
        AppMethodBeat.o(125974);
    }
}

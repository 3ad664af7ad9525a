/*
 * Button-click listener used as CommonDialog2's defaultListener: it dismisses the dialog it is
 * passed only while the owning CommonDialog2 has autoDismiss set, reading the flag at each click.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CommonDialogDismissListener implements DialogInterface.OnClickListener {

        final CommonDialog2 dialog;

        CommonDialogDismissListener(CommonDialog2 dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppMethodBeat.i(127872);
            if (this.dialog.autoDismiss) {
                dialog.dismiss();
            }
            AppMethodBeat.o(127872);
        }

    }

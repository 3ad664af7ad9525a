/*
 * Dialog click listener that dismisses the clicked dialog only while its owner's cancelable field
 * is true; the field is checked again at every click.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissClickListener implements DialogInterface.OnClickListener{
    final CommonPicTipsDialog2 owner;
    DismissClickListener(CommonPicTipsDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(127901);
        if (owner.cancelable) {
            dialog.dismiss();
        }
        AppMethodBeat.o(127901);
    }
}

/*
 * Closes a WakeWordSelectDialog after any of its buttons is handled, but only while the owner's
 * autoDismiss flag is true. The flag is read at click time, so setAutoDismiss(false) keeps the
 * dialog open.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissOnClickListener implements DialogInterface.OnClickListener {

    final WakeWordSelectDialog owner;

    DismissOnClickListener(WakeWordSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(43576);
        if (owner.autoDismiss) {
            dialogInterface.dismiss();
        }
        AppMethodBeat.o(43576);
    }
}

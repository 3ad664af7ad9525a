/*
 * Dialog button listener that, on any button, asks the preview activity to delete the wake word
 * whose id is held in its wakeWordId field; the button index is ignored.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final WakeWordPreviewActivity activity;

    ConfirmDeleteListener(WakeWordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(43300);
        activity.deleteWakeWord(activity.wakeWordId);
        AppMethodBeat.o(43300);
    }
}

/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the activity passed to
 * the constructor is stored but not used by the click.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final WakeWordBuildActivity activity;

    DismissClickListener(WakeWordBuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

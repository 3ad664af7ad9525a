/*
 * Dialog button listener whose click handler runs no code, so pressing that button causes no
 * action of its own.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.content.DialogInterface;

class DialogNoOpListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    DialogNoOpListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Dialog button listener built around a DeviceCardFragment, which it keeps in a field for its
 * onClick handler.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final DeviceCardFragment fragment;

    DialogClickListener(DeviceCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

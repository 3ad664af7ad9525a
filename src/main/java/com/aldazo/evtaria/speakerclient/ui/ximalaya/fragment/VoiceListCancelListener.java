/*
 * Dialog button listener for a VoiceListFragment whose onClick does nothing, so pressing the
 * button takes no action of its own.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.DialogInterface;

class VoiceListCancelListener implements DialogInterface.OnClickListener {
    final VoiceListFragment fragment;

    VoiceListCancelListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Dialog click listener whose onClick takes no action, so pressing the button changes nothing in
 * the fragment it holds.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final VoiceListFragment fragment;

    EmptyDialogClickListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

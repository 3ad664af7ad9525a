/*
 * Dialog button listener whose onClick is empty, so choosing this button runs no extra action from
 * this code.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.content.DialogInterface;

// No-op dialog button listener
class IgnoreClickListener implements DialogInterface.OnClickListener {
    final MeViewV2 host;
    
    IgnoreClickListener(MeViewV2 host) {
        this.host = host;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do
    }
}

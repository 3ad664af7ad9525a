/*
 * Dialog button listener whose onClick does nothing, so pressing the button triggers no extra
 * action from this code.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.content.DialogInterface;

// No-op dialog button listener
class CloseClickListener implements DialogInterface.OnClickListener {
    final MeViewV2 host;
    
    CloseClickListener(MeViewV2 host) {
        this.host = host;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

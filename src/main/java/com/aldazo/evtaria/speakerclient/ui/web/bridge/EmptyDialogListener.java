/*
 * Dialog button listener whose onClick does nothing, for buttons that need a listener but no
 * action.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener{
    final BaseWebViewFragment fragment;

    EmptyDialogListener(BaseWebViewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

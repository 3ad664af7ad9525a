/*
 * Supplies a dialog click listener whose onClick does nothing; JsMethodApi passes it as the
 * listener for the offline dialog's button.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}

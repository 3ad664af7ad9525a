/*
 * Dialog button listener built from a CheckClickListener whose click handler leaves the dialog
 * untouched, whatever the button index.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter;

import android.content.DialogInterface;

class UpgradeEmptyClickListener implements DialogInterface.OnClickListener {

    final CheckClickListener target;

    UpgradeEmptyClickListener(CheckClickListener target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing.
    }
}

/*
 * Dialog button listener built from SettingFragment that leaves the dialog and the fragment
 * untouched on click, whatever the button index.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    EmptyClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing.
    }
}

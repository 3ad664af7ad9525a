/*
 * Dialog button listener that dismisses whichever dialog it is attached to, whatever the button
 * index. It holds the SettingFragment that created it.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    DismissClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(109151);
        dialog.dismiss();
        AppMethodBeat.o(109151);
    }
}

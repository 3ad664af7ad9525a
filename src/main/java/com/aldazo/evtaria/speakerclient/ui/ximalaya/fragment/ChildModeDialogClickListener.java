package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.DialogInterface;

import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Dialog button that opens child mode through a deep link carrying a source tag, then dismisses
 * the dialog.
 */
class ChildModeDialogClickListener implements DialogInterface.OnClickListener {
    final VoiceListFragment fragment;

    ChildModeDialogClickListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(118789);
        JumpUtil.goToWhere("ovs://childmode?source=我页");
        dialog.dismiss();
        AppMethodBeat.o(118789);
    }
}

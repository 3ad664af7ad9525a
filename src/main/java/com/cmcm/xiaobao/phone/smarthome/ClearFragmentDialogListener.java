/*
 * Sets SubSmarthomeFragment's pendingEquipInfo to null when the dialog it is attached to is shown,
 * so the stored equipment info is no longer pending once that dialog appears.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ClearFragmentDialogListener implements DialogInterface.OnShowListener {
    final SubSmarthomeFragment fragment;

    ClearFragmentDialogListener(SubSmarthomeFragment subSmarthomeFragment) {
        this.fragment = subSmarthomeFragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        AppMethodBeat.i(13645);
        this.fragment.pendingEquipInfo = null;
        AppMethodBeat.o(13645);
    }
}

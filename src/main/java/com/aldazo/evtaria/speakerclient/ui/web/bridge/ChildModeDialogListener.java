/*
 * Dialog button listener that opens the child-mode screen through JumpUtil and then closes the
 * dialog.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.content.DialogInterface;

import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ChildModeDialogListener implements DialogInterface.OnClickListener{
    final BaseWebViewFragment fragment;

    ChildModeDialogListener(BaseWebViewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(114574);
        // Navigation is started before dismiss, so the route opens even though the dialog goes
        // away.
        JumpUtil.goToWhere("ovs://childmode?source=我页");
        dialog.dismiss();
        AppMethodBeat.o(114574);
    }
}

/*
 * Dialog button listener that opens the child-mode page through a deep link, passing "我页" as the
 * source, then dismisses the dialog it was clicked in.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.DialogInterface;

import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ChildModeClickListener implements DialogInterface.OnClickListener {
    ChildModeClickListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(122462);
        JumpUtil.goToWhere("ovs://childmode?source=我页");
        dialog.dismiss();
        AppMethodBeat.o(122462);
    }
}

/*
 * Handles a dialog button press: it routes to the child-mode page through JumpUtil and then closes
 * the dialog.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.DialogInterface;

import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumDetailChildModeClickListener implements DialogInterface.OnClickListener {
        final AlbumDetailFragment fragment;

        AlbumDetailChildModeClickListener(AlbumDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppMethodBeat.i(115811);
            // Navigation is requested before dismiss, so the dialog stays on screen until the jump
            // has been asked for.
            JumpUtil.goToWhere("ovs://childmode?source=我页");
            dialog.dismiss();
            AppMethodBeat.o(115811);
        }
    }

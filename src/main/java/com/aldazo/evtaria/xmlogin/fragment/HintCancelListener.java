package com.aldazo.evtaria.xmlogin.fragment;

import com.aldazo.evtaria.xmlogin.veiw.RetainLoginDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Cancelling the retain dialog gives up the login: it closes the login fragment behind the
 * click listener.
 */
class HintCancelListener implements RetainLoginDialog.CancelCallback {

    final HintDialogClickListener hintFragment;

    HintCancelListener(HintDialogClickListener fragment) {
        this.hintFragment = fragment;
    }

    @Override
    public void onCancel() {
        AppMethodBeat.i(16354);
        hintFragment.fragment.finish();
        AppMethodBeat.o(16354);
    }
}

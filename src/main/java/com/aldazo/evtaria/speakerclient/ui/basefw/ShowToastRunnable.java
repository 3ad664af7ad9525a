/*
 * Runnable that BaseFragment.showToastMainThread posts to its root view; run calls the fragment's
 * showToast, which ignores empty messages.
 */
package com.aldazo.evtaria.speakerclient.ui.basefw;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ShowToastRunnable implements Runnable {
    final BaseFragment fragment;
    final String message;

    ShowToastRunnable(BaseFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        AppMethodBeat.i(76476);
        fragment.showToast(message);
        AppMethodBeat.o(76476);
    }
}

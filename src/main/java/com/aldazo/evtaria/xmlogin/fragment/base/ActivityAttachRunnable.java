/*
 * Runnable that, when run, calls onFragmentAttached on the fragment's host activity, but only when
 * that host exists and its class name contains "XmLoginActivity"; otherwise it does nothing.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import com.aldazo.evtaria.xmlogin.activity.BaseFragmentActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ActivityAttachRunnable implements Runnable {
    final BaseActivityLikeFragment fragment;

    ActivityAttachRunnable(BaseActivityLikeFragment baseActivityLikeFragment) {
        this.fragment = baseActivityLikeFragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(16572);
        // The name test comes before the cast, so a host of another class never reaches the
        // BaseFragmentActivity cast.
        if (this.fragment.getHostActivity() != null && this.fragment.getHostActivity().getClass().getName().contains("XmLoginActivity")) {
            ((BaseFragmentActivity) this.fragment.getHostActivity()).onFragmentAttached(this.fragment);
        }
        AppMethodBeat.o(16572);
    }
}

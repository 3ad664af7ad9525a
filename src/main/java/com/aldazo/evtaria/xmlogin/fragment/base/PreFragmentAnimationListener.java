package com.aldazo.evtaria.xmlogin.fragment.base;

import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PreFragmentAnimationListener implements Animation.AnimationListener {
    final BaseFragment2 host;
    final Fragment fragment;

    PreFragmentAnimationListener(BaseFragment2 host, Fragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(16830);
        // Both checks happen at end time, because visibility and the host's state may change while
        // the animation runs.
        if (fragment.isHidden() && host.canUpdateUi()) {
            // Passes the host's playable flag and false, where SlideListener passes false and
            // true.
            host.showPreFragment(host.isFragmentCanPlay(), false);
        }
        AppMethodBeat.o(16830);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * Animation listener that calls SpringView.access$9500 on its view when an animation ends; start
 * and repeat events are ignored.
 */
package com.aldazo.evtaria.speakerclient.widget.springview.widget;

import android.view.animation.Animation;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FirstAnimationEndListener implements Animation.AnimationListener {
    /**
     * Fixed at construction, so the listener only ever acts on this SpringView.
     */
    final SpringView view;

    FirstAnimationEndListener(SpringView springView) {
        view = springView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(130201);
        SpringView.access$9500(view);
        AppMethodBeat.o(130201);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

/*
 * Calls onResetEnd on the SpringView it was built with once the animation it listens to ends.
 * Start and repeat events do nothing.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.springview.widget;

import android.view.animation.Animation;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FooterResetListener implements Animation.AnimationListener {

    final SpringView springView;

    FooterResetListener(SpringView springView) {
        this.springView = springView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(28524);
        // Runs at the end rather than the start, so SpringView hears of the reset only after the
        // last animated frame.
        springView.onResetEnd();
        AppMethodBeat.o(28524);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

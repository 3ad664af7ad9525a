/*
 * Calls onResetEnd on its SpringView when the animation ends, the same as the footer listener.
 * Start and repeat events are ignored.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.springview.widget;

import android.view.animation.Animation;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HeaderResetListener implements Animation.AnimationListener {
    final SpringView springView;

    HeaderResetListener(SpringView springView) {
        this.springView = springView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(28510);
        // Fires after the final frame, so SpringView's reset completion never runs while the
        // header is still moving.
        springView.onResetEnd();
        AppMethodBeat.o(28510);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

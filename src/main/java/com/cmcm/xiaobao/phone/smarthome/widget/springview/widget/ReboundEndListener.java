/*
 * Calls onReboundEnd on the SpringView it holds once the rebound animation ends. Start and repeat
 * callbacks are left empty.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.springview.widget;

import android.view.animation.Animation;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ReboundEndListener implements Animation.AnimationListener{

    final SpringView springView;

    ReboundEndListener(SpringView springView) {
        this.springView = springView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(28499);
        // Placed in onAnimationEnd so SpringView's rebound handling runs only after the animation
        // has fully finished.
        springView.onReboundEnd();
        AppMethodBeat.o(28499);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

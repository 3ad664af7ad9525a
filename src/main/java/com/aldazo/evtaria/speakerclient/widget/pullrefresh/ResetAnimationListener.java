/*
 * When the reset animation ends, it moves the ring to its next colour and saves the ring's current
 * values as the starting point. It then hides the arrow and starts the drawable's main animation
 * on its parent, chaining the reset into the spin.
 */
package com.aldazo.evtaria.speakerclient.widget.pullrefresh;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {

    final MaterialDrawable drawable;
    final MaterialDrawable.Ring ring;

    ResetAnimationListener(MaterialDrawable drawable, MaterialDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ring.goToNextColor();
        ring.storeOriginals();
        ring.setShowArrow(false);
        drawable.parent.startAnimation(drawable.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

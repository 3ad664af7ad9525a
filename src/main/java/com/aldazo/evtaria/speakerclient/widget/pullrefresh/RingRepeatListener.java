/*
 * Listens to the ring's repeating animation. rotationCount is reset at start and cycles 0..4 on
 * each repeat, and RingRotationAnimation reads it to place its rotation. On each repeat it also
 * saves the ring's values, moves to the next colour, and starts the new pass with the start trim
 * set to the current end trim.
 */
package com.aldazo.evtaria.speakerclient.widget.pullrefresh;

import android.view.animation.Animation;

class RingRepeatListener implements Animation.AnimationListener {

    final MaterialDrawable drawable;
    final MaterialDrawable.Ring ring;

    RingRepeatListener(MaterialDrawable drawable, MaterialDrawable.Ring ring){
        this.drawable  = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        drawable.rotationCount = 0;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ring.storeOriginals();
        ring.goToNextColor();
        ring.setStartTrim(ring.getEndTrim());
        drawable.rotationCount = (drawable.rotationCount + 1.0f) % 5.0f;
    }
}

/*
 * Each frame pulls the ring's start trim from its saved start toward its saved end trim and turns
 * its rotation toward the next step. It also shrinks the arrow from full size to nothing as time
 * runs from 0 to 1.
 */
package com.aldazo.evtaria.speakerclient.widget.pullrefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RingCollapseAnimation extends Animation {

    final MaterialDrawable drawable;
    final MaterialDrawable.Ring ring;

    RingCollapseAnimation(MaterialDrawable drawable, MaterialDrawable.Ring ring) {
        super();
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The target is the next whole step after the saved rotation divided by 0.8: a saved 0.5
        // gives floor(0.625)+1 = 1.0, and 1.0 gives floor(1.25)+1 = 2.0.
        float targetRotation = (float) (Math.floor(ring.getStartingRotation() / 0.8f) + 1.0);

        float nextTrim = ring.getStartingStartTrim() + (ring.getStartingEndTrim() - ring.getStartingStartTrim()) * interpolatedTime;
        ring.setStartTrim(nextTrim);

        float nextRotation = ring.getStartingRotation() + (targetRotation - ring.getStartingRotation()) * interpolatedTime;
        ring.setRotation(nextRotation);

        ring.setArrowScale(1 - interpolatedTime);
    }
}

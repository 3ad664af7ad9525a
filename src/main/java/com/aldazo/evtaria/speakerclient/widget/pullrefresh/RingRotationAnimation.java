/*
 * Each frame advances the ring's end trim by up to 0.8 less a stroke-based amount, and its start
 * trim by up to 0.8, each through its own interpolator. It also adds up to 0.25 to the ring's
 * rotation and sets the whole drawable's rotation from rotationCount.
 */
package com.aldazo.evtaria.speakerclient.widget.pullrefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 不断调整圆环裁剪范围与旋转角度的动画
 */
class RingRotationAnimation extends Animation{
    final MaterialDrawable drawable;
    final MaterialDrawable.Ring ring;

    RingRotationAnimation(MaterialDrawable drawable,MaterialDrawable.Ring ring){
        super();
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        double strokeWidth = ring.getStrokeWidth();
        double irCircumference = ring.getCenterRadius() * (2 * Math.PI);
        // The stroke width is taken as a fraction of the centre circle and then passed through
        // toRadians. Example: stroke 2 and radius 10 give 2 / 62.83 = 0.0318, which becomes
        // 0.000556.
        float movedAlongTrim = (float) Math.toRadians(strokeWidth / irCircumference);
        float endTrim = ring.getStartingEndTrim();
        float startTrim = ring.getStartingStartTrim();
        float transformRotation = ring.getStartingRotation();
        float currentEndTrim = endTrim + (0.8f - movedAlongTrim) * MaterialDrawable.END_TRIM_INTERPOLATOR.getInterpolation(interpolatedTime);
        ring.setEndTrim(currentEndTrim);
        float currentStartTrim = startTrim + MaterialDrawable.START_TRIM_INTERPOLATOR.getInterpolation(interpolatedTime) * 0.8f;
        ring.setStartTrim(currentStartTrim);
        transformRotation += 0.25f * interpolatedTime;
        ring.setRotation(transformRotation);
        // Each pass turns 144 degrees, and rotationCount adds 144 degrees per completed pass, so
        // five passes make 720. Example: count 2 at time 0.5 gives 72 + 288 = 360.
        float rotation = (720.0f / 5.0f) * interpolatedTime + ((drawable.rotationCount / 5.0f) * 720.0f);
        drawable.setRotation(rotation);
    }
}

/*
 * Builds the slide and spin animations for the mini player: two view animations that move a view
 * by half its parent's height, two property animators that move a view by a fixed TRANS_HEIGHT
 * pixels, and an endless spin. The methods keep no state; each call returns a new animation that
 * the caller must attach and start. The view animations only shift where the view is drawn, while
 * the value animators change the view's real Y through setY on each frame.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class OrionAnimUtils {
    /**
     * Pixel distance the value animators travel; from Y 100, hiding ends at 600 and showing ends
     * at -400.
     */
    public static final int TRANS_HEIGHT = 500;

    /**
     * Slides the drawn view down by half the parent's height over 800 ms; fill-after holds it at
     * the end, since without it the view would jump back when the animation finishes.
     */
    public static TranslateAnimation getHideAnim(View view) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.5f
        );
        animation.setDuration(800);
        animation.setFillAfter(true);
        return animation;
    }

    public static ValueAnimator getHideValueAnimator(final View view) {
        // Start and end are read from the view's Y when this method runs, not when the animator
        // starts, so a view moved in between jumps back to the captured start on the first frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getY(), view.getY() + TRANS_HEIGHT);
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setY(value);
                view.invalidate();
            }
        });
        return valueAnimator;
    }

    public static RotateAnimation getRotateAnimation() {
        RotateAnimation rotate = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1000);
        // A repeat count of -1 is Animation.INFINITE, so the full turn each second around the
        // view's center, at constant speed, runs until it is cancelled or cleared.
        rotate.setRepeatCount(-1);
        rotate.setFillAfter(true);
        rotate.setStartOffset(10);
        return rotate;
    }

    /**
     * Reverse of getHideAnim: the view enters from half the parent's height below and settles at
     * its laid-out place.
     */
    public static TranslateAnimation getShowAnim(View view) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(800);
        animation.setFillAfter(true);
        return animation;
    }

    public static ValueAnimator getShowValueAnimator(final View view) {
        // Moves up by TRANS_HEIGHT from the current Y, so a full run after a full
        // getHideValueAnimator run brings Y back to its start.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getY(), view.getY() - TRANS_HEIGHT);
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setY(value);
                view.invalidate();
            }
        });
        return valueAnimator;
    }
}

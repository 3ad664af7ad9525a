/*
 * rotateView starts an endless spin about the view's centre, and stopAnimation clears whatever
 * animation the view has. A null view makes either call do nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/** Spins a "now playing" icon and stops it again. */
public class AnimationUtil {

    public static void rotateView(Context context, View view) {
        if (view == null) {
            return;
        }
        // The pivots are at 0.5 of the view's own size, so it turns about its centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // A linear interpolator keeps the speed even, so there is no easing pause between turns.
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    public static void stopAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }
}

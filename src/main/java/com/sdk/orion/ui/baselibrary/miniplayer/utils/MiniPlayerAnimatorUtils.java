/*
 * Plays a short pulse on a view: both scale axes rise from 1.2 to 1.5 and settle back to 1.0
 * together over 500 ms, leaving the view at its normal size.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class MiniPlayerAnimatorUtils {
    public static void setScalse(View view) {
        // 属性动画方式
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scalex = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.4f, 1.5f, 1.4f, 1.2f, 1.0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.4f, 1.5f, 1.4f, 1.2f, 1.0f);
        animatorSet.play(scalex).with(scaley);
        animatorSet.setDuration(500);
        animatorSet.start();
    }
}

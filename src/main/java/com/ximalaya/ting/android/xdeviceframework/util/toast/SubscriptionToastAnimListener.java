/*
 * Listens to an animation and, when it ends, detaches its LottieAnimationView from the parent so
 * the finished animation leaves the view tree.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

/** Takes the VIP toast animation off the screen when it ends. */
class SubscriptionToastAnimListener extends AnimatorListenerAdapter {
    private final LottieAnimationView animationView;

    SubscriptionToastAnimListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the view has no ViewGroup parent, nothing is removed.
        if (animationView.getParent() instanceof ViewGroup) {
            ((ViewGroup) animationView.getParent()).removeView(animationView);
        }
    }
}

/*
 * When the animation ends, hides the text and takes the animation's container out of its parent.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** Takes the subscription toast (animation and its text) off the screen when the animation ends. */
class ToastAnimationEndListener extends AnimatorListenerAdapter {
    private final LottieAnimationView animationView;
    private final TextView text;

    ToastAnimationEndListener(LottieAnimationView animationView, TextView text) {
        this.animationView = animationView;
        this.text = text;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        text.setVisibility(View.GONE);
        // If the animation view is the root of its own tree, it is removed itself; otherwise its
        // direct parent is removed, along with everything in that parent.
        View root = animationView.getRootView() == animationView ? animationView : (View) animationView.getParent();
        // If the chosen view has no ViewGroup parent, nothing is removed, though the text is still
        // hidden.
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}

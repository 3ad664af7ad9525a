package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Fades the toast text in with the first half of the animation and out with the last fifth. */
class ToastAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final TextView text;

    ToastAlphaUpdater(TextView text) {
        this.text = text;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = animation.getAnimatedFraction();
        float alpha = f < 0.5f ? f * 2f : (f > 0.8f ? (1f - f) * 5f : 1f);
        text.setAlpha(alpha);
    }
}

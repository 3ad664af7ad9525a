/*
 * A LottieAnimationView subclass whose only addition is a guarded draw; every constructor goes
 * straight to the base class.
 */
package com.ximalaya.ting.android.xdeviceframework.view.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.ximalaya.ting.android.xmutil.Logger;

public class LottieAnimationViewCompat extends LottieAnimationView {
    public LottieAnimationViewCompat(Context context) {
        super(context);
    }

    public LottieAnimationViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Any exception thrown while drawing is logged and swallowed, so a failing frame is
        // dropped instead of propagating out of draw.
        try {
            super.draw(canvas);
        } catch (Exception e) {
            Logger.e(e);
        }
    }
}

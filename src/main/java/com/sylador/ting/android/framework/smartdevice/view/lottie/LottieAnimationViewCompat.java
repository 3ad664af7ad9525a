/*
 * A LottieAnimationView whose draw catches any Exception thrown while rendering and logs it
 * through Logger, instead of letting it escape the view's draw pass.
 */
package com.sylador.ting.android.framework.smartdevice.view.lottie;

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
        // Only Exception is caught; Errors such as OutOfMemoryError still propagate.
        try {
            super.draw(canvas);
        } catch (Exception e) {
            Logger.e(e);
        }
    }
}

/*
 * Extends the Lottie animation view to force software rendering on Android API level 24 and to
 * keep drawing errors from escaping. Each constructor lets the superclass finish and then calls
 * initRenderMode. The draw override logs any exception from the superclass draw instead of
 * rethrowing it.
 */
package com.ximalaya.ting.android.hybridview.lootiefix;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

public class InnerLottieAnimationView extends LottieAnimationView {
    public InnerLottieAnimationView(Context context) {
        super(context);
        AppMethodBeat.i(40892);
        initRenderMode();
        AppMethodBeat.o(40892);

    }

    public InnerLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(40893);
        initRenderMode();
        AppMethodBeat.o(40893);

    }

    public InnerLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(40894);
        initRenderMode();
        AppMethodBeat.o(40894);

    }

    private void initRenderMode() {
        AppMethodBeat.i(40895);
        // Only SDK_INT equal to 24 matches. On every other level the view keeps the render mode
        // the superclass chose.
        if (Build.VERSION.SDK_INT == 24) {
            setRenderMode(RenderMode.SOFTWARE);
        }
        AppMethodBeat.o(40895);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(40896);
        // Only Exception is caught, so Errors still propagate. When one is caught, that frame is
        // simply left as far as the superclass drew it.
        try {
            super.draw(canvas);
        } catch (Exception e) {
            Logger.e(e);
        }
        AppMethodBeat.o(40896);
    }
}

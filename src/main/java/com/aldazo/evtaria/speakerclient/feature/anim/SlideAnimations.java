/*
 * Builds vertical TranslateAnimation objects: one slides a view up into place from one own-height
 * below, the other slides it out to one own-height above, each lasting 500 ms. The slide-out one
 * also dismisses the given HomeGuideDialog when it ends, through a private listener. Each call
 * returns a new animation that the caller must start on the view.
 */
package com.aldazo.evtaria.speakerclient.feature.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.aldazo.evtaria.speakerclient.ui.home.HomeGuideDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Slide-in and slide-out animations.
 */
public class SlideAnimations {
    private static final String TAG;

    static {
        AppMethodBeat.i(76143);
        TAG = SlideAnimations.class.getSimpleName();
        AppMethodBeat.o(76143);
    }

    public static TranslateAnimation createSlideUpAnimation() {
        AppMethodBeat.i(76139);
        // Y runs from 1f to 0f of the view's own height, so a 300-pixel-tall view starts 300
        // pixels lower and ends at its laid-out position, while X stays at 0.
        TranslateAnimation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        slideUp.setDuration(500);
        AppMethodBeat.o(76139);
        return slideUp;
    }

    public static TranslateAnimation createSlideDownAnimation(HomeGuideDialog dialog) {
        AppMethodBeat.i(76142);
        // Y runs from 0f to -1f, so a 300-pixel-tall view ends 300 pixels above where it started.
        TranslateAnimation slideDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        slideDown.setDuration(500);
        // The dismiss is tied to the end of the animation, so the dialog closes only after the 500
        // ms slide and not when the animation is created.
        slideDown.setAnimationListener(new DismissOnAnimationEnd(dialog));
        AppMethodBeat.o(76142);
        return slideDown;
    }

    /**
     * To use by createSlideDownAnimation method only.
     */
    private static class DismissOnAnimationEnd implements Animation.AnimationListener {
        private HomeGuideDialog dialog;
        public DismissOnAnimationEnd(HomeGuideDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            AppMethodBeat.i(76122);
            dialog.dismiss();
            AppMethodBeat.o(76122);
        }
    }
}

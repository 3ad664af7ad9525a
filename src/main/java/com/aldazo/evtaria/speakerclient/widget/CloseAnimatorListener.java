/*
 * Animator listener that, once a close animation ends, tells an optional swipe-options callback
 * that the options are closed and then detaches every listener from the animator it watches. One
 * instance is built per animation, holding the owning touch listener, the callback and that
 * animator.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CloseAnimatorListener implements Animator.AnimatorListener {
    final ObjectAnimator animator;
    final RecyclerTouchListener.SwipeOptionsListener optionsListener;
    final RecyclerTouchListener touchListener;

    CloseAnimatorListener(RecyclerTouchListener touchListener, RecyclerTouchListener.SwipeOptionsListener optionsListener, ObjectAnimator animator) {
        this.touchListener = touchListener;
        this.optionsListener = optionsListener;
        this.animator = animator;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        AppMethodBeat.i(128288);
        if (this.optionsListener != null) {
            this.optionsListener.onSwipeOptionsClosed();
        }
        // Removes every listener, not only this one, so a reused animator starts with none
        // attached.
        this.animator.removeAllListeners();
        AppMethodBeat.o(128288);
    }
}

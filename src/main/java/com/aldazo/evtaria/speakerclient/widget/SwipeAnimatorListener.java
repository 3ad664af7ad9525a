/*
 * Animator listener for a swipe-option animation that, on end, reports opened or closed to an
 * optional callback according to the animation kind it was built with, then removes all listeners
 * from the animator.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SwipeAnimatorListener implements Animator.AnimatorListener {
    final RecyclerTouchListener.Animation animation;
    final ObjectAnimator animator;
    final RecyclerTouchListener.SwipeOptionsListener optionsListener;
    final RecyclerTouchListener touchListener;

    SwipeAnimatorListener(RecyclerTouchListener touchListener, RecyclerTouchListener.SwipeOptionsListener optionsListener, RecyclerTouchListener.Animation animation, ObjectAnimator animator) {
        this.touchListener = touchListener;
        this.optionsListener = optionsListener;
        this.animation = animation;
        this.animator = animator;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        AppMethodBeat.i(128300);
        if (this.optionsListener != null) {
            // Only OPEN and CLOSE produce a callback; any other Animation value ends silently,
            // though listeners are still removed.
            if (this.animation == RecyclerTouchListener.Animation.OPEN) {
                this.optionsListener.onSwipeOptionsOpened();
            } else if (this.animation == RecyclerTouchListener.Animation.CLOSE) {
                this.optionsListener.onSwipeOptionsClosed();
            }
        }
        // Runs whether or not a callback exists, so after it ends the animator keeps neither this
        // nor any other listener.
        this.animator.removeAllListeners();
        AppMethodBeat.o(128300);
    }
}

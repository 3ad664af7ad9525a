/*
 * Ends a ripple animation on MaterialRippleLayout: it resets the ripple unless it is persistent,
 * runs the pending end action when delayed clicks are on, and clears the child's pressed state.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleAnimationListener extends AnimatorListenerAdapter
{
  final MaterialRippleLayout rippleLayout;
  final Runnable endAction;

  RippleAnimationListener(MaterialRippleLayout rippleLayout, Runnable endAction)
  {
    this.rippleLayout = rippleLayout;
    this.endAction = endAction;
  }
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    AppMethodBeat.i(128118);
    if (!rippleLayout.ripplePersistent)
    {
      rippleLayout.setRadius(0.0F);
      rippleLayout.setRippleAlpha(rippleLayout.rippleAlpha);
    }
    // The end action runs only when delayClick is set, and a null action is skipped either way.
    if ((endAction != null) && (rippleLayout.delayClick)) {
      endAction.run();
    }
    // Runs on every ending, so the child is always unpressed once the animation finishes.
    rippleLayout.childView.setPressed(false);
    AppMethodBeat.o(128118);
  }
}

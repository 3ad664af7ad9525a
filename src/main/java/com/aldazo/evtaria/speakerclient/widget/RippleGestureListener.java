/*
 * Tracks long presses for MaterialRippleLayout's child view. onDown clears hasPerformedLongPress,
 * and onLongPress records whether the child's performLongClick handled the event.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final MaterialRippleLayout rippleLayout;

  RippleGestureListener(MaterialRippleLayout rippleLayout)
  {
    this.rippleLayout = rippleLayout;
  }
  
  @Override
  public boolean onDown(MotionEvent event)
  {
    AppMethodBeat.i(128113);
    rippleLayout.hasPerformedLongPress = false;
    // Returns the SimpleOnGestureListener default, which is false.
    boolean bool = super.onDown(event);
    AppMethodBeat.o(128113);
    return bool;
  }
  
  @Override
  public void onLongPress(MotionEvent event)
  {
    AppMethodBeat.i(128112);
    rippleLayout.hasPerformedLongPress = rippleLayout.childView.performLongClick();
    // Only a handled long click goes further: it starts a ripple with no end action when
    // rippleOnLongPress is set, and always cancels the pending press.
    if (rippleLayout.hasPerformedLongPress)
    {
      if (rippleLayout.rippleOnLongPress) {
        rippleLayout.startRipple(null);
      }
      rippleLayout.cancelPressedEvent();
    }
    AppMethodBeat.o(128112);
  }
}

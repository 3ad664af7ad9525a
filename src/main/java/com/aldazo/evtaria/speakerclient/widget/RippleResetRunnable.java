/*
 * Clears the pressed state of the given MaterialRippleLayout's child view each time it runs.
 */
package com.aldazo.evtaria.speakerclient.widget;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleResetRunnable implements Runnable
{
  final MaterialRippleLayout rippleLayout;

  RippleResetRunnable(MaterialRippleLayout rippleLayout)
  {
    this.rippleLayout = rippleLayout;
  }
  
  @Override
  public void run()
  {
    AppMethodBeat.i(128116);
    rippleLayout.childView.setPressed(false);
    AppMethodBeat.o(128116);
  }
}

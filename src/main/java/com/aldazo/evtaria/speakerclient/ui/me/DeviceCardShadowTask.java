/*
 * Runnable that draws the card shadow for a DeviceCardFragment's root view. It builds a
 * CrazyShadow in wrapper mode with the card_shadow colour and applies it to the fl_parent child of
 * that root.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.view.View;

import com.hitomi.cslibrary.CrazyShadow;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.ColorCompat;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceCardShadowTask implements Runnable {

  final DeviceCardFragment fragment;
  final View rootView;

  DeviceCardShadowTask(DeviceCardFragment fragment, View rootView) {
    this.fragment = fragment;
    this.rootView = rootView;
  }

  @Override
  public void run() {
    AppMethodBeat.i(89145);
    // builds the card shadow around fl_parent
    CrazyShadow.Builder helper = new CrazyShadow.Builder();
    helper.setContext(rootView.getContext());
    helper.setDirection(4096);
    // The corner is passed as the pixel value DensityUtils returns for 8dp, while the shadow
    // radius of 14 is passed unconverted.
    float px = (float) DensityUtils
        .dpToPx(rootView.getContext().getApplicationContext(), 8f);
    helper.setCorner(px);
    helper.setBaseShadowColor(ColorCompat.getColor(rootView.getContext(), R.color.card_shadow));
    helper.setImpl("wrapper");
    helper.setShadowRadius(14f);
    helper.action(rootView.findViewById(R.id.fl_parent));
    AppMethodBeat.o(89145);
  }
}

/*
 * Forwards each click that its debouncing base class lets through to SecondaryBannerView.onClick,
 * together with the clicked view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SecondaryBannerClickListener extends DebouncingOnClickListener {
  final SecondaryBannerView_ViewBinding binding;

  final SecondaryBannerView view;

  SecondaryBannerClickListener(SecondaryBannerView_ViewBinding binding, SecondaryBannerView view) {
    this.binding = binding;
    this.view = view;
  }

  /**
   * Runs only for clicks the base class accepts; clicks that arrive before it re-enables itself
   * are dropped.
   */
  @Override
  public void doClick(View paramView) {
    AppMethodBeat.i(125267);
    this.view.onClick(paramView);
    AppMethodBeat.o(125267);
  }
}

/*
 * Passes each click that DebouncingOnClickListener lets through to the bound VIPInformationView's
 * onClick, with the clicked view as its argument.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipInformationSecondClickListener extends DebouncingOnClickListener {
  final VIPInformationView_ViewBinding binding;

  /**
   * Fixed at construction; its onClick handles each accepted click.
   */
  final VIPInformationView target;

  VipInformationSecondClickListener(VIPInformationView_ViewBinding paramVIPInformationView_ViewBinding, VIPInformationView paramVIPInformationView) {
    this.binding = paramVIPInformationView_ViewBinding;
    this.target = paramVIPInformationView;
  }

  @Override
  public void doClick(View paramView) {
    AppMethodBeat.i(125742);
    this.target.onClick(paramView);
    AppMethodBeat.o(125742);
  }
}

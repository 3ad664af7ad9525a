/*
 * Debounced click listener that hands each accepted click, together with the view that was
 * clicked, to the VIPInformationSuspensionView given at construction.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipInformationSuspensionSecondClickListener extends DebouncingOnClickListener {
  final VIPInformationSuspensionView_ViewBinding binding;

  /**
   * Receives the clicked view through onClick whenever doClick runs.
   */
  final VIPInformationSuspensionView target;

  VipInformationSuspensionSecondClickListener(VIPInformationSuspensionView_ViewBinding paramVIPInformationSuspensionView_ViewBinding, VIPInformationSuspensionView paramVIPInformationSuspensionView) {
    this.binding = paramVIPInformationSuspensionView_ViewBinding;
    this.target = paramVIPInformationSuspensionView;
  }

  @Override
  public void doClick(View paramView) {
    AppMethodBeat.i(125730);
    this.target.onClick(paramView);
    AppMethodBeat.o(125730);
  }
}

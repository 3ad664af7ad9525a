/*
 * Forwards each click that its debouncing base class lets through to
 * VIPAlbumChangeBatchView.onClick, together with the clicked view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPAlbumChangeBatchClickListener extends DebouncingOnClickListener {
  final VIPAlbumChangeBatchView_ViewBinding binding;

  final VIPAlbumChangeBatchView view;

  VIPAlbumChangeBatchClickListener(VIPAlbumChangeBatchView_ViewBinding binding, VIPAlbumChangeBatchView view) {
    this.binding = binding;
    this.view = view;
  }

  /**
   * Runs only for clicks the base class accepts; clicks that arrive before it re-enables itself
   * are dropped.
   */
  @Override
  public void doClick(View paramView) {
    AppMethodBeat.i(125337);
    this.view.onClick(paramView);
    AppMethodBeat.o(125337);
  }
}

/*
 * Shows the tapped audiobook category's albums by passing that category model to the view's
 * vipAlbumChangeBatchView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCategoryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPAudiobookHorizontalRecycleAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPAudiobookSelectionListener implements VIPAudiobookHorizontalRecycleAdapter.OnItemClickListener {
  final VIPAudiobookView view;

  VIPAudiobookSelectionListener(VIPAudiobookView view) {
    this.view = view;
  }

  @Override
  public void onItemClick(int position) {
    AppMethodBeat.i(125345);
    // Only the upper bound is checked. An empty list makes size - 1 equal -1, so every
    // non-negative position is ignored, and callers must not pass a negative one.
    if (position <= this.view.categoryModels.size() - 1)
      this.view.vipAlbumChangeBatchView.setValue((VIPAudiobookCategoryModel) this.view.categoryModels.get(position)); 
    AppMethodBeat.o(125345);
  }
}

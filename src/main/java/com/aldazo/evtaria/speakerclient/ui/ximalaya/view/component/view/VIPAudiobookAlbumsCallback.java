/*
 * Handles the result of loading one audiobook category's albums. On success, it checks that the
 * category at the remembered position is still the one requested and replaces that category's
 * album list. It then pushes a rebuilt category model to the owning view's
 * vipAlbumChangeBatchView. On failure, it shows a network-error toast.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCategoryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class VIPAudiobookAlbumsCallback implements ResultCallback {
  final AudiobookLoadMoreListener owner;

  final int position;

  /**
   * Snapshot taken at construction, null for an out-of-range position. updateAlbums compares it by
   * identity to detect that a refresh replaced the list.
   */
  private final Object requestedCategory;

  VIPAudiobookAlbumsCallback(AudiobookLoadMoreListener owner, int position) {
    this.owner = owner;
    this.position = position;
    this.requestedCategory = position >= 0 && position < owner.view.categoryModels.size()
        ? owner.view.categoryModels.get(position) : null;
  }

  public void updateAlbums(@NonNull BigCoffeeOrAudiobookModel albums) {
    AppMethodBeat.i(125348);
    // A null result is skipped without any update, and so is a result for a category that has
    // since been replaced or removed by a refresh.
    if (albums != null && this.position >= 0 && this.position < this.owner.view.categoryModels.size()
        && this.owner.view.categoryModels.get(this.position) == this.requestedCategory) {
      VIPAudiobookCategoryModel localCategoryModel = (VIPAudiobookCategoryModel) this.owner.view.categoryModels.get(this.position);
      if (localCategoryModel != null) {
        List<AlbumModel> localAlbums = localCategoryModel.getAlbums();
        // The old album list is emptied in place before the category switches to the new list, so
        // any other holder of the old list sees it empty.
        if (localAlbums != null && localAlbums.size() > 0)
          localAlbums.clear(); 
        // A fresh model carries the new albums and total count plus the category's refresh flag
        // and keyword. Its selected position is set to this callback's position.
        VIPAudiobookCategoryModel newModel = new VIPAudiobookCategoryModel();
        newModel.setAlbums(albums.getAlbums());
        newModel.setTotal(albums.getTotal_count());
        newModel.setPullToRefresh(localCategoryModel.isPullToRefresh());
        newModel.setKeyword_id(localCategoryModel.getKeyword_id());
        newModel.setKeyword_name(localCategoryModel.getKeyword_name());
        newModel.setSelectedPosition(this.position);
        localCategoryModel.setAlbums(albums.getAlbums());
        this.owner.view.vipAlbumChangeBatchView.setValue(newModel);
      } 
    } 
    AppMethodBeat.o(125348);
  }

  @Override
  public void onFail(String error) {
    AppMethodBeat.i(125349);
    ToastUtil.showToast("获取数据失败，请检查网络！");
    AppMethodBeat.o(125349);
  }
  
  @Override
  public void onSuccess(@NonNull Object o) {
    AppMethodBeat.i(125350);
    // Any result that is not a BigCoffeeOrAudiobookModel throws ClassCastException here.
    updateAlbums((BigCoffeeOrAudiobookModel)o);
    AppMethodBeat.o(125350);
  }
}

/*
 * Delivers album-list results to a CustomizeRecommendFragment by changing its state directly. On
 * success it ends the refresh, passes the albums on with a true flag and increments the fragment's
 * page counter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;

class CustomizeRecommendCallback implements DataCallback<AlbumListModel> {

    final CustomizeRecommendFragment fragment;

    CustomizeRecommendCallback(CustomizeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    public void handleAlbums(@NonNull AlbumListModel model) {
        fragment.refreshComplete();
        fragment.onAlbumsLoaded(model, true);
        fragment.page++;
    }

    @Override
    public void onFail(String error) {
        // Already shown items stay on screen when a later load fails; the error view appears only
        // for an empty list.
        if (fragment.items.isEmpty()) {
            fragment.showNetworkError();
        }
        fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull AlbumListModel object) {
        handleAlbums(object);
    }
}

/*
 * Delivers the result of one album-list request to one recommend row: a successful result fills
 * the row's recommend view with the albums and clears that floor's pull-to-refresh flag, while a
 * failure only shows a network-error toast.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumListCallback implements ResultCallback {

    /**
     * These are bound at construction, so a late result still updates the holder and floor bean
     * this callback was created for.
     */
    final CustomizeRecommendAdapterProvider provider;
    final CustomizeRecommendAdapterProvider.CustomizeRecommendHolder holder;
    final ContentFloorData.FloorBean bean;

    AlbumListCallback(CustomizeRecommendAdapterProvider provider
        , CustomizeRecommendAdapterProvider.CustomizeRecommendHolder holder, ContentFloorData.FloorBean p_model) {
        this.provider = provider;
        this.holder = holder;
        this.bean = p_model;
    }

    public void onAlbumsLoaded(@NonNull AlbumListModel result) {
        AppMethodBeat.i(98292);
        // A null album list leaves both the view and the refresh flag unchanged, so the flag is
        // cleared only once albums are shown.
        if (result.getAlbums() != null) {
            holder.recommendView.setAlbums(result.getAlbums());
            bean.setPullToRefresh(false);
        }
        AppMethodBeat.o(98292);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(98294);
        ToastUtil.showToast("获取数据失败，请检查网络！");
        AppMethodBeat.o(98294);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(98295);
        // Data that is not an AlbumListModel throws ClassCastException here.
        this.onAlbumsLoaded((AlbumListModel) data);
        AppMethodBeat.o(98295);
    }
}

/*
 * Handles a discount album request for a DiscountListFragment in the same way as
 * DiscountListCallback, except that it passes false to onAlbumsLoaded. On failure it ends the
 * refresh state without checking items, so an empty list gets no network-error view from here. The
 * page counter advances only on success, after the albums have been handed over.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DiscountRefreshCallback implements ResultCallback {
    final DiscountListFragment fragment;

    DiscountRefreshCallback(DiscountListFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(@NonNull AlbumListModel albumListModel) {
        AppMethodBeat.i(116956);
        fragment.refreshComplete();
        fragment.onAlbumsLoaded(albumListModel, false);
        DiscountListFragment discountListFragment = fragment;
        discountListFragment.page++;
        AppMethodBeat.o(116956);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onFail(String errorMsg) {
        AppMethodBeat.i(116957);
        fragment.refreshComplete();
        AppMethodBeat.o(116957);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(116958);
        onSuccess((AlbumListModel) result);
        AppMethodBeat.o(116958);
    }
}

/*
 * Receives a page of discount albums for a DiscountListFragment. It ends the refresh state and
 * hands the model to onAlbumsLoaded with true as its flag, and only then moves the fragment's page
 * counter forward. On failure, page is left unchanged and the network-error view appears only when
 * the fragment has no items yet, so rows already on screen stay visible; the refresh state is
 * ended either way.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DiscountListCallback implements ResultCallback {

    final DiscountListFragment fragment;

    DiscountListCallback(DiscountListFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(@NonNull AlbumListModel albumListModel) {
        AppMethodBeat.i(116942);
        fragment.refreshComplete();
        fragment.onAlbumsLoaded(albumListModel, true);
        DiscountListFragment discountListFragment = fragment;
        discountListFragment.page++;
        AppMethodBeat.o(116942);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onFail(String errorMsg) {
        AppMethodBeat.i(116948);
        if (fragment.items.isEmpty()) {
            fragment.showNetworkError();
        }
        fragment.refreshComplete();
        AppMethodBeat.o(116948);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(116949);
        onSuccess((AlbumListModel) result);
        AppMethodBeat.o(116949);
    }
}

/*
 * Result callback for loading the next page of a category's albums. On success it advances the
 * fragment's page counter and appends the list. On failure it only calls refreshComplete.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CategoryNextPageCallback implements ResultCallback {
    final CategoryDetailFragment fragment;

    CategoryNextPageCallback(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void handleAlbumList(@NonNull AlbumList albumList) {
        AppMethodBeat.i(116190);
        // The counter moves before handleAlbumList runs, so the fragment already sees the page
        // number just received; a failure leaves it unchanged.
        this.fragment.currentPage++;
        this.fragment.refreshComplete();
        this.fragment.handleAlbumList(albumList, false);
        AppMethodBeat.o(116190);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(116191);
        this.fragment.refreshComplete();
        AppMethodBeat.o(116191);
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        AppMethodBeat.i(116192);
        // The result is expected to be an AlbumList; any other type throws ClassCastException
        // here.
        handleAlbumList((AlbumList) object);
        AppMethodBeat.o(116192);
    }
}

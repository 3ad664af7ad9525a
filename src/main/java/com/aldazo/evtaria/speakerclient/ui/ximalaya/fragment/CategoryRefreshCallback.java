/*
 * Result callback for reloading a category's first page. Success resets the page counter to 1 and
 * passes the albums on as a fresh list. Failure shows a network error only when nothing is listed
 * yet.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CategoryRefreshCallback implements ResultCallback {
    final CategoryDetailFragment fragment;

    CategoryRefreshCallback(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void handleAlbumList(@NonNull AlbumList albumList) {
        AppMethodBeat.i(116173);
        this.fragment.currentPage = 1;
        this.fragment.refreshComplete();
        this.fragment.handleAlbumList(albumList, true);
        AppMethodBeat.o(116173);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(116174);
        // A failed reload over rows already shown keeps them and shows no error view;
        // refreshComplete still runs in both outcomes.
        if (fragment.items.isEmpty()) {
            fragment.showNetworkError();
        }
        fragment.refreshComplete();
        AppMethodBeat.o(116174);
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        AppMethodBeat.i(116175);
        handleAlbumList((AlbumList) object);
        AppMethodBeat.o(116175);
    }
}

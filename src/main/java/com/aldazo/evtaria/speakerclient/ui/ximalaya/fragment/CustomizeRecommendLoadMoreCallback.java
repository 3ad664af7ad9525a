/*
 * Handles the answer to a recommendation album request for a CustomizeRecommendFragment. On
 * success it ends the refresh state, passes the albums to onAlbumsLoaded with false as its flag,
 * and then advances the fragment's page counter. On failure it only ends the refresh state, so
 * page stays where it was and the next request asks for the same page again.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CustomizeRecommendLoadMoreCallback implements ResultCallback {
    final CustomizeRecommendFragment fragment;

    CustomizeRecommendLoadMoreCallback(CustomizeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(@NonNull AlbumListModel albumListModel) {
        AppMethodBeat.i(116841);
        fragment.refreshComplete();
        fragment.onAlbumsLoaded(albumListModel, false);
        CustomizeRecommendFragment customizeRecommendFragment = fragment;
        customizeRecommendFragment.page++;
        AppMethodBeat.o(116841);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onFail(String errorMsg) {
        AppMethodBeat.i(116842);
        fragment.refreshComplete();
        AppMethodBeat.o(116842);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(116843);
        onSuccess((AlbumListModel) result);
        AppMethodBeat.o(116843);
    }
}

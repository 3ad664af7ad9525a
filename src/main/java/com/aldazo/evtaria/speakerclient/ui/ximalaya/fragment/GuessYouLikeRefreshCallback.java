/*
 * Handles a refresh of a GuessYouLikeFragment's guessed albums. Unlike GuessYouLikeCallback, it
 * calls handleResult with false before ending the refresh state, and then advances currentPage. On
 * failure it only ends the refresh state, leaving currentPage and any listed items as they were,
 * and shows no network-error view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GuessYouLikeRefreshCallback implements ResultCallback {
    final GuessYouLikeFragment fragment;

    GuessYouLikeRefreshCallback(GuessYouLikeFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(@NonNull AlbumListModel albumListModel) {
        AppMethodBeat.i(116997);
        fragment.handleResult(albumListModel, false);
        fragment.refreshComplete();
        GuessYouLikeFragment guessYouLikeFragment = fragment;
        guessYouLikeFragment.currentPage++;
        AppMethodBeat.o(116997);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onFail(String errorMsg) {
        AppMethodBeat.i(116999);
        fragment.refreshComplete();
        AppMethodBeat.o(116999);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(117000);
        onSuccess((AlbumListModel) result);
        AppMethodBeat.o(117000);
    }
}

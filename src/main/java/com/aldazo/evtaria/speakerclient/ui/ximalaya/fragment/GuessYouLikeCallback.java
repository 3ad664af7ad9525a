/*
 * Delivers a page of guessed albums to a GuessYouLikeFragment. It ends the refresh state, calls
 * handleResult with true, and then advances currentPage, so the next request asks for the page
 * after the one just shown. A failure leaves currentPage unchanged. It shows the network-error
 * view only while the fragment's items list is empty, and ends the refresh state in both cases.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GuessYouLikeCallback implements ResultCallback {
    final GuessYouLikeFragment fragment;

    GuessYouLikeCallback(GuessYouLikeFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(@NonNull AlbumListModel albumListModel) {
        AppMethodBeat.i(116990);
        fragment.refreshComplete();
        fragment.handleResult(albumListModel, true);
        GuessYouLikeFragment guessYouLikeFragment = fragment;
        guessYouLikeFragment.currentPage++;
        AppMethodBeat.o(116990);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onFail(String errorMsg) {
        AppMethodBeat.i(116992);
        if (fragment.items.isEmpty()) {
            fragment.showNetworkError();
        }
        fragment.refreshComplete();
        AppMethodBeat.o(116992);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(116993);
        onSuccess((AlbumListModel) result);
        AppMethodBeat.o(116993);
    }
}

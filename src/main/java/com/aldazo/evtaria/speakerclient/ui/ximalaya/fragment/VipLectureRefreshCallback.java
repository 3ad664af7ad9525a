/*
 * Result callback for reloading VIP lecture albums. Success calls refreshComplete, hands the model
 * to handleAlbumList as a fresh first page, then increments currentPage. Failure shows a network
 * error only if the list is empty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipLectureRefreshCallback implements ResultCallback {
    final VIPXimaLectureListFragment fragment;

    VipLectureRefreshCallback(VIPXimaLectureListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleAlbumList(@NonNull AlbumListModel model) {
        AppMethodBeat.i(118716);
        this.fragment.refreshComplete();
        this.fragment.handleAlbumList(model, true);
        // Incremented after handling, so handleAlbumList sees the counter as it was before this
        // reply.
        this.fragment.currentPage++;
        AppMethodBeat.o(118716);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(118717);
        // When rows are already listed, a failed reload leaves them in place and shows no error.
        if (fragment.items.isEmpty()) {
            fragment.showNetworkError();
        }
        this.fragment.refreshComplete();
        AppMethodBeat.o(118717);
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        AppMethodBeat.i(118718);
        handleAlbumList((AlbumListModel) object);
        AppMethodBeat.o(118718);
    }
}

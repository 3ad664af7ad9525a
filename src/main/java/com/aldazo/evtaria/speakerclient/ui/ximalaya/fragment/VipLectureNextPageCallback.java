/*
 * Result callback for the next page of VIP lecture albums. Success calls refreshComplete, appends
 * the page through handleAlbumList with false, then advances currentPage. Failure only calls
 * refreshComplete.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipLectureNextPageCallback implements ResultCallback {
    final VIPXimaLectureListFragment fragment;

    VipLectureNextPageCallback(VIPXimaLectureListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleAlbumList(@NonNull AlbumListModel model) {
        AppMethodBeat.i(118720);
        this.fragment.refreshComplete();
        this.fragment.handleAlbumList(model, false);
        // The counter moves after the list is handled, so handleAlbumList still sees the previous
        // number; e.g. from 2, the counter stays 2 during handling and becomes 3 after.
        this.fragment.currentPage++;
        AppMethodBeat.o(118720);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(118721);
        this.fragment.refreshComplete();
        AppMethodBeat.o(118721);
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        AppMethodBeat.i(118722);
        handleAlbumList((AlbumListModel) object);
        AppMethodBeat.o(118722);
    }
}

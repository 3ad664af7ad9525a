/*
 * Forwards the rank album list result to a ResultCallback: a non-null RankAlbumList goes to
 * onSuccess, and null becomes onFail with 'rankAlbumList is null'.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.ranks.RankAlbumList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RankAlbumCallback implements IDataCallBack {
    final ResultCallback callback;

    RankAlbumCallback(ResultCallback cb) {
        this.callback = cb;
    }

    public void handleRankAlbumList(@Nullable RankAlbumList list) {
        AppMethodBeat.i(119986);
        if (list != null) {
            callback.onSuccess(list);
        } else {
            callback.onFail("rankAlbumList is null");
        }
        AppMethodBeat.o(119986);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The error code and message are neither logged nor passed on; the caller gets one fixed
        // text for every error.
        AppMethodBeat.i(119987);
        callback.onFail("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        AppMethodBeat.o(119987);
    }

    @Override
    public void onSuccess(@Nullable Object value) {
        AppMethodBeat.i(119989);
        // The cast expects a RankAlbumList; null passes the cast and is then reported as a
        // failure.
        handleRankAlbumList((RankAlbumList) value);
        AppMethodBeat.o(119989);
    }
}

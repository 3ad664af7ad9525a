/*
 * Translates SDK album-list results into ResultCallback calls exactly as AlbumListDataCallback
 * does. A non-null DataModel has its AlbumListModel payload sent to onSuccess. A null model and an
 * SDK error both become the same fixed failure message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumListDataCallbackAlt implements IDataCallBack {
    final ResultCallback callback;

    AlbumListDataCallbackAlt(ResultCallback callback) {
        this.callback = callback;
    }

    public void dispatchAlbumListAlt(@Nullable DataModel<AlbumListModel> dataModel) {
        AppMethodBeat.i(119889);
        if (dataModel != null) {
            callback.onSuccess((AlbumListModel)dataModel.getData());
        } else {
            callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(119889);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(119891);
        // errorCode and errorMsg are dropped here, so upstream code only ever sees the fixed text
        // for transport errors.
        callback.onFail("网络请求错误");
        AppMethodBeat.o(119891);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(119893);
        dispatchAlbumListAlt((DataModel<AlbumListModel>) result);
        AppMethodBeat.o(119893);
    }
}

/*
 * Adapts an SDK IDataCallBack for album-list requests into the app's ResultCallback. A non-null
 * DataModel is unwrapped to its AlbumListModel payload and passed to onSuccess. A null model and
 * any SDK error both go to onFail with the same fixed error text, so the caller cannot tell them
 * apart.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumListDataCallback implements IDataCallBack {
    final ResultCallback callback;

    AlbumListDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void dispatchAlbumList(@Nullable DataModel<AlbumListModel> dataModel) {
        AppMethodBeat.i(119858);
        if (dataModel != null) {
            // getData() is forwarded unchecked, so a DataModel whose data is null still goes to
            // onSuccess.
            callback.onSuccess((AlbumListModel)dataModel.getData());
        } else {
            callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(119858);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(119860);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(119860);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(119862);
        dispatchAlbumList((DataModel<AlbumListModel>) result);
        AppMethodBeat.o(119862);
    }
}

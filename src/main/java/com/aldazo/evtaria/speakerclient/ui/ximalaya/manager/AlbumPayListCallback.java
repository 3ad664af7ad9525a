/*
 * Adapts the SDK's IDataCallBack to ResultCallback for the paid album list: a non-null
 * AlbumPayListModel goes to onSuccess, while a null result or a network error becomes onFail with
 * a message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumPayListCallback implements IDataCallBack {
    final ResultCallback callback;

    AlbumPayListCallback(ResultCallback cb) {
        this.callback = cb;
    }

    public void handlePayList(@Nullable AlbumPayListModel model) {
        AppMethodBeat.i(119997);
        if (model != null) {
            callback.onSuccess(model);
        } else {
            callback.onFail("paid list is null");
        }
        AppMethodBeat.o(119997);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(119998);
        // errorCode and errorMsg are dropped, so the caller gets the same fixed message for every
        // network error.
        callback.onFail("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        AppMethodBeat.o(119998);
    }

    @Override
    public void onSuccess(@Nullable Object value) {
        AppMethodBeat.i(119999);
        // The cast expects an AlbumPayListModel; null passes the cast and is reported as a
        // failure.
        handlePayList((AlbumPayListModel) value);
        AppMethodBeat.o(119999);
    }
}

/*
 * Adapts the SDK's untyped data callback to a ResultCallback for an album list. onSuccess casts
 * the payload to AlbumListModel and passes it to handleResponse, which sends a non-null model to
 * onSuccess and a null one to onFail. SDK errors reach onFail with the same fixed network-error
 * text, and the SDK's code and message are dropped.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumListModelCallback implements IDataCallBack {
    final ResultCallback callback;

    AlbumListModelCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleResponse(@Nullable AlbumListModel model) {
        AppMethodBeat.i(119787);
        if (model != null) {
            this.callback.onSuccess(model);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(119787);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
        AppMethodBeat.i(119789);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(119789);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(119791);
        // A payload of any other type makes this cast throw ClassCastException; a null payload
        // passes through and ends in onFail.
        handleResponse((AlbumListModel) object);
        AppMethodBeat.o(119791);
    }
}

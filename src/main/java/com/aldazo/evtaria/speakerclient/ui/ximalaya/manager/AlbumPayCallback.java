/*
 * Adapts an SDK data callback to a ResultCallback for album payment data: a result is cast to
 * AlbumPayModel and forwarded, and an error forwards only its message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumPayCallback implements IDataCallBack {
    final ResultCallback callback;

    AlbumPayCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public void onAlbumPayLoaded(@Nullable AlbumPayModel model) {
        AppMethodBeat.i(120919);
        this.callback.onSuccess(model);
        AppMethodBeat.o(120919);
    }

    @Override
    public void onError(int code, String errmsg) {
        AppMethodBeat.i(120920);
        this.callback.onFail(errmsg);
        AppMethodBeat.o(120920);
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        AppMethodBeat.i(120921);
        onAlbumPayLoaded((AlbumPayModel) data);
        AppMethodBeat.o(120921);
    }
}

/*
 * Adapts the SDK's data callback for an album-list request to a ResultCallback. onSuccess casts
 * the payload to AlbumList and handleAlbumList turns it into onSuccess or onFail. onError reports
 * a fixed failure text and then passes the code to XmlyRequestHelper.handleErrorCode.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumListCallback implements IDataCallBack {
    final ResultCallback callback;

    AlbumListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleAlbumList(AlbumList result) {
        AppMethodBeat.i(121052);
        Log.d("XMLYSdk", "getAlbumList.onSuccess: " + result);
        // A null result becomes onFail with a fixed text, so each call here ends in exactly one
        // outcome for the caller.
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFail("albumList is null");
        }
        AppMethodBeat.o(121052);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(121053);
        Log.d("XMLYSdk", "getAlbumList.onFail: code = " + code + ", msg = " + message);
        // The caller sees only this fixed text, while the SDK's code and message reach only the
        // log and the error-code handler.
        callback.onFail("网络请求错误");
        XmlyRequestHelper.handleErrorCode(code);
        AppMethodBeat.o(121053);
    }

    @Override
    public void onSuccess(Object object) {
        AppMethodBeat.i(121054);
        handleAlbumList((AlbumList) object);
        AppMethodBeat.o(121054);
    }
}

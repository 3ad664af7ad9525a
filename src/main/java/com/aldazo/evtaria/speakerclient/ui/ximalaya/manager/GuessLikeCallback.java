/*
 * Bridges the guess-you-like request result to a ResultCallback. A non-null PostResponse is logged
 * and passed to onSuccess unchanged, and a null response becomes onFail. SDK errors are logged
 * with their code and message, and the caller then receives a fixed failure text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GuessLikeCallback implements IDataCallBack {
    final ResultCallback callback;

    GuessLikeCallback(ResultCallback target) {
        this.callback = target;
    }

    public void handleResponse(@Nullable PostResponse response) {
        AppMethodBeat.i(119980);
        if (response != null) {
            // The log line calls response.toString, so it runs only inside the null check.
            Log.d("XMLYApi", "gussLikeAlbumList: " + response.toString());
            callback.onSuccess(response);
        } else {
            callback.onFail("gussLikeAlbumList is null");
        }
        AppMethodBeat.o(119980);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(119982);
        Log.d("XMLYApi", "getGuessYouLike.onFail: code = " + errorCode + ", msg = " + errorMsg);
        callback.onFail("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        AppMethodBeat.o(119982);
    }

    @Override
    public void onSuccess(@Nullable Object value) {
        AppMethodBeat.i(119984);
        // Any value that is not a PostResponse throws ClassCastException here, before the caller
        // is reached.
        handleResponse((PostResponse) value);
        AppMethodBeat.o(119984);
    }
}

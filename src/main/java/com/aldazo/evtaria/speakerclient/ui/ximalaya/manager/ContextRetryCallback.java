/*
 * Repeats a ranked-album load after an earlier step succeeds with a String, passing
 * DataFetcher.loadRankedAlbums the same context, key, value, type and caller captured at
 * construction. A failure of that step reaches the caller only as the fixed message "refresh token
 * fail".
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContextRetryCallback implements ResultCallback {
    final ResultCallback callback;
    final Context context;
    final String key;
    final int type;
    final String value;

    ContextRetryCallback(Context context, String key, String value, int type, ResultCallback resultCallback) {
        this.context = context;
        this.key = key;
        this.value = value;
        this.type = type;
        this.callback = resultCallback;
    }

    /**
     * The incoming string is not used; every argument of the repeat comes from the fields.
     */
    public void onTokenRefreshed(@NonNull String token) {
        AppMethodBeat.i(119058);
        DataFetcher.loadRankedAlbums(this.context, this.key, this.value, this.type, this.callback);
        AppMethodBeat.o(119058);
    }

    @Override
    public void onFail(String errmsg) {
        AppMethodBeat.i(119059);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119059);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119060);
        onTokenRefreshed((String) data);
        AppMethodBeat.o(119060);
    }
}

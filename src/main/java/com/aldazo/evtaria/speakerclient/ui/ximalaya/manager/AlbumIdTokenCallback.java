/*
 * Serves as the continuation after a token refresh for an album payment lookup. A successful
 * refresh reissues XimalayaApiClient.getAlbumTotalPay for the stored album id and sends the
 * outcome to the wrapped callback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumIdTokenCallback implements ResultCallback {
    final long id;
    final ResultCallback callback;

    AlbumIdTokenCallback(long id, ResultCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    public void retryWithAlbumId(@NonNull String refreshedToken) {
        AppMethodBeat.i(118941);
        XimalayaApiClient.getAlbumTotalPay(this.id, callback);
        AppMethodBeat.o(118941);
    }

    @Override
    public void onFail(String errMsg) {
        AppMethodBeat.i(118942);
        // The refresh error text is replaced, so the caller sees "refresh token fail" instead of
        // the underlying message.
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118942);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(118943);
        retryWithAlbumId((String) result);
        AppMethodBeat.o(118943);
    }
}

/*
 * Retry callback for album-list requests: after a successful token refresh it repeats
 * XmlyRequestHelper.getAlbumList with the saved request and page size.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TokenRefreshCallback implements ResultCallback {
    final String request;
    final int pageSize;
    final ResultCallback callback;

    TokenRefreshCallback(String request, int pageSize, ResultCallback callback) {
        this.request = request;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    public void onTokenRefreshed(@NonNull String token) {
        AppMethodBeat.i(119076);
        XmlyRequestHelper.getAlbumList(this.request, this.pageSize, this.callback);
        AppMethodBeat.o(119076);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(119077);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119077);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(119079);
        this.onTokenRefreshed((String)result);
        AppMethodBeat.o(119079);
    }
}

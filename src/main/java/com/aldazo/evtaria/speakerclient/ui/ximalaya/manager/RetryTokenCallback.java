/*
 * Resumes a track-browse request after a token refresh. On a successful refresh it calls
 * XimalayaApiClient.getAlbumBrowseTracks again with the id, type and token captured at
 * construction, passing the caller's callback. If the refresh fails, the caller gets a fixed
 * message instead.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RetryTokenCallback implements ResultCallback {
    /**
     * These fields are stored at construction so the retry repeats the original request's
     * arguments unchanged.
     */
    final long id;
    final int type;
    final String token;
    final ResultCallback callback;

    RetryTokenCallback(long id, int type, String token, ResultCallback callback) {
        this.id = id;
        this.type = type;
        this.token = token;
        this.callback = callback;
    }

    public void retryWithParams(@NonNull String refreshedToken) {
        AppMethodBeat.i(118944);
        XimalayaApiClient.getAlbumBrowseTracks(this.id, this.type, this.token, callback);
        AppMethodBeat.o(118944);
    }

    @Override
    public void onFail(String errMsg) {
        AppMethodBeat.i(118946);
        // The original refresh error is replaced by the fixed "refresh token fail" text.
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118946);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(118947);
        retryWithParams((String) result);
        AppMethodBeat.o(118947);
    }
}

/*
 * After the token refresh succeeds, sends XimalayaApiClient.getSubscribeAlbums again with the
 * three stored strings in constructor order and the original callback; a failed refresh reports
 * 'refresh token fail' to that callback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RefreshRetryCallback implements ResultCallback {
    final String first;
    final String second;
    final String third;
    final ResultCallback callback;

    /**
     * The parameters p, o and t map to first, second and third, and that order must match the
     * argument order of getSubscribeAlbums.
     */
    RefreshRetryCallback(String p, String o, String t, ResultCallback cb) {
        this.first = p;
        this.second = o;
        this.third = t;
        this.callback = cb;
    }

    // Re-issues the request once the token refresh has succeeded.
    public void handleRefresh(@NonNull String token) {
        AppMethodBeat.i(118982);
        XimalayaApiClient.getSubscribeAlbums(first, second, third, callback);
        AppMethodBeat.o(118982);
    }

    @Override
    public void onFail(String s) {
        AppMethodBeat.i(118983);
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118983);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        AppMethodBeat.i(118985);
        handleRefresh((String) value);
        AppMethodBeat.o(118985);
    }
}

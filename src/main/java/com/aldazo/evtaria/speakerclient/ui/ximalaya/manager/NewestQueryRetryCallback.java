/*
 * Retries XimalayaApiClient.getLatestWelfareAlbums with the saved NewestQueryModel once the token
 * refresh reports success, and the result goes to the original callback. If the refresh fails,
 * that callback gets 'refresh token fail' instead and the query is not sent.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestQueryModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NewestQueryRetryCallback implements ResultCallback {
    final NewestQueryModel query;
    final ResultCallback callback;

    NewestQueryRetryCallback(NewestQueryModel model, ResultCallback cb) {
        this.query = model;
        this.callback = cb;
    }

    // Re-issues the request once the token refresh has succeeded.
    public void handleRefresh(@NonNull String v) {
        AppMethodBeat.i(119007);
        XimalayaApiClient.getLatestWelfareAlbums(query, callback);
        AppMethodBeat.o(119007);
    }

    @Override
    public void onFail(String s) {
        AppMethodBeat.i(119009);
        callback.onFail("refresh token fail");
        AppMethodBeat.o(119009);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        AppMethodBeat.i(119010);
        // A success value that is not a String throws ClassCastException here, before any retry.
        handleRefresh((String) value);
        AppMethodBeat.o(119010);
    }
}

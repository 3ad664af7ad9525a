/*
 * Token-refresh callback for user info: once the refresh succeeds it reruns
 * DataFetcher.loadUserInfoInternal with the stored context, page key and caller callback, and a
 * failed refresh reaches the caller as "refresh token fail".
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContextTokenRefreshCallback implements ResultCallback {
    final Context context;
    final String pageKey;
    final ResultCallback callback;

    ContextTokenRefreshCallback(Context context, String pageKey, ResultCallback callback) {
        this.context = context;
        this.pageKey = pageKey;
        this.callback = callback;
    }

    public void onTokenRefreshed(@NonNull String token) {
        AppMethodBeat.i(119094);
        DataFetcher.loadUserInfoInternal(this.context, this.pageKey, this.callback);
        AppMethodBeat.o(119094);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(119095);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119095);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(119096);
        this.onTokenRefreshed((String)result);
        AppMethodBeat.o(119096);
    }
}

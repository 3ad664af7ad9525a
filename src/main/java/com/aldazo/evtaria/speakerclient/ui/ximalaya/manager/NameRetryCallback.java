/*
 * Waits on a token refresh, then sends XimalayaApiClient.getChannelFloors again with the saved
 * name and callback; a refresh failure is passed on as 'refresh token fail', and the original
 * reason is dropped.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NameRetryCallback implements ResultCallback {
    final String name;
    final ResultCallback callback;

    NameRetryCallback(String n, ResultCallback target) {
        this.name = n;
        this.callback = target;
    }

    // Re-issues the request once the token refresh has succeeded.
    public void handleRefresh(@NonNull String v) {
        AppMethodBeat.i(118995);
        XimalayaApiClient.getChannelFloors(name, callback);
        AppMethodBeat.o(118995);
    }

    @Override
    public void onFail(String s) {
        AppMethodBeat.i(118996);
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118996);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        AppMethodBeat.i(118997);
        // Only the fact of success matters; handleRefresh never reads the String value itself.
        handleRefresh((String) value);
        AppMethodBeat.o(118997);
    }
}

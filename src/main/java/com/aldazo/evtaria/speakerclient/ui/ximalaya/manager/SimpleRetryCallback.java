/*
 * Retry wrapper with no stored arguments. A successful token refresh triggers
 * XimalayaApiClient.getChannelList with the original callback. A failed refresh sends that
 * callback 'refresh token fail' and discards the refresh's own message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SimpleRetryCallback implements ResultCallback {
    final ResultCallback callback;

    SimpleRetryCallback(ResultCallback origin) {
        this.callback = origin;
    }

    // Re-issues the request once the token refresh has succeeded.
    public void handleRefresh(@NonNull String v) {
        AppMethodBeat.i(118990);
        XimalayaApiClient.getChannelList(callback);
        AppMethodBeat.o(118990);
    }

    @Override
    public void onFail(String s) {
        AppMethodBeat.i(118992);
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118992);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        AppMethodBeat.i(118994);
        // The token string is cast here but never used afterwards.
        handleRefresh((String) value);
        AppMethodBeat.o(118994);
    }
}

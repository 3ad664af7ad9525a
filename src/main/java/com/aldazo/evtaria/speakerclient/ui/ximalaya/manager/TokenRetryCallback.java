/*
 * Replays XimalayaApiClient.addOrDeleteSubscribe with the saved int and String once the token
 * refresh succeeds, so the original callback receives that call's result; if the refresh fails, it
 * gets 'refresh token fail'.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TokenRetryCallback implements ResultCallback {
    final int code;
    final String message;
    final ResultCallback callback;

    /**
     * Despite their names, code and message are just the two arguments passed back to
     * addOrDeleteSubscribe; they are not error details.
     */
    TokenRetryCallback(int c, String msg, ResultCallback origin) {
        this.code = c;
        this.message = msg;
        this.callback = origin;
    }

    // Re-issues the request once the token refresh has succeeded.
    public void handleRefresh(@NonNull String v) {
        AppMethodBeat.i(118972);
        XimalayaApiClient.addOrDeleteSubscribe(code, message, callback);
        AppMethodBeat.o(118972);
    }

    @Override
    public void onFail(String s) {
        AppMethodBeat.i(118973);
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118973);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        AppMethodBeat.i(118974);
        handleRefresh((String) value);
        AppMethodBeat.o(118974);
    }
}

/*
 * Repeats the user service-switch request after an earlier step succeeds with a String, calling
 * XimalayaApiClient.getUserServiceSwitch with the same caller. If that step fails, the caller gets
 * the fixed message "refresh token fail" instead of the step's error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UserServiceSwitchRetryCallback implements ResultCallback {
    final ResultCallback callback;

    UserServiceSwitchRetryCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public void onTokenRefreshed(@NonNull String token) {
        AppMethodBeat.i(119048);
        XimalayaApiClient.getUserServiceSwitch(this.callback);
        AppMethodBeat.o(119048);
    }

    @Override
    public void onFail(String errmsg) {
        AppMethodBeat.i(119049);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119049);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119050);
        onTokenRefreshed((String) data);
        AppMethodBeat.o(119050);
    }
}

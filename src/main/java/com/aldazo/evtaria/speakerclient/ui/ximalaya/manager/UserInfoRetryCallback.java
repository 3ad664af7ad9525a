/*
 * Repeats the user-info request after an earlier step succeeds with a String, calling
 * XimalayaApiClient.getUserInfoData with the same caller. If that step fails, the caller gets the
 * fixed message "refresh token fail" instead of the step's error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UserInfoRetryCallback implements ResultCallback {
    final ResultCallback callback;

    UserInfoRetryCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public void onTokenRefreshed(@NonNull String token) {
        AppMethodBeat.i(119043);
        XimalayaApiClient.getUserInfoData(this.callback);
        AppMethodBeat.o(119043);
    }

    @Override
    public void onFail(String errmsg) {
        AppMethodBeat.i(119045);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119045);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119046);
        onTokenRefreshed((String) data);
        AppMethodBeat.o(119046);
    }
}

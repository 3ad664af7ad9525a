/*
 * Waits on an earlier step and then repeats the recommend-switch request. A String success
 * reissues XimalayaApiClient.setRecommendSwitch with the stored flag and caller. A failure reports
 * the fixed text "refresh token fail".
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BooleanRetryCallback implements ResultCallback {
    final ResultCallback callback;
    final boolean isRefresh;

    BooleanRetryCallback(boolean isRefresh, ResultCallback resultCallback) {
        this.isRefresh = isRefresh;
        this.callback = resultCallback;
    }

    /**
     * The incoming string is ignored; only isRefresh and the stored callback are reused for the
     * repeat.
     */
    public void onTokenRefreshed(@NonNull String state) {
        AppMethodBeat.i(119055);
        XimalayaApiClient.setRecommendSwitch(this.isRefresh, this.callback);
        AppMethodBeat.o(119055);
    }

    @Override
    public void onFail(String errmsg) {
        // The step's own errmsg is discarded.
        AppMethodBeat.i(119056);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119056);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119057);
        onTokenRefreshed((String) data);
        AppMethodBeat.o(119057);
    }
}

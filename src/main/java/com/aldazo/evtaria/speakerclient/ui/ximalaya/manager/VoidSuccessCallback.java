/*
 * Adapts a token refresh result to a DataFetcher.FallbackCallback: success calls its onSuccess
 * with null whatever the token is, and failure passes 'refresh token fail' to its onFail.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VoidSuccessCallback implements ResultCallback {
    final DataFetcher.FallbackCallback callback;

    VoidSuccessCallback(DataFetcher.FallbackCallback cb) {
        this.callback = cb;
    }

    public void handleRefresh(@NonNull String v) {
        AppMethodBeat.i(118910);
        // Null is the only possible Void value, so nothing from the refreshed token is passed on.
        callback.onSuccess(null);
        AppMethodBeat.o(118910);
    }

    @Override
    public void onFail(String s) {
        AppMethodBeat.i(118912);
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118912);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        AppMethodBeat.i(118914);
        handleRefresh((String) value);
        AppMethodBeat.o(118914);
    }
}

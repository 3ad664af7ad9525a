/*
 * Repeats a virtual-together album query after an earlier step succeeds with a String, calling
 * XimalayaApiClient.getVirtualTogetherAlbums with the stored query model and caller. If that step
 * fails, the caller receives the fixed message "refresh token fail" and the step's own error text
 * is dropped.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookQueryModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class QueryModelRetryCallback implements ResultCallback {
    final ResultCallback callback;
    final BigCoffeeOrAudiobookQueryModel model;

    /**
     * The query model is held by reference and reused as is for the repeat.
     */
    QueryModelRetryCallback(BigCoffeeOrAudiobookQueryModel bigCoffeeOrAudiobookQueryModel, ResultCallback resultCallback) {
        this.model = bigCoffeeOrAudiobookQueryModel;
        this.callback = resultCallback;
    }

    public void onTokenRefreshed(@NonNull String token) {
        AppMethodBeat.i(119017);
        XimalayaApiClient.getVirtualTogetherAlbums(this.model, this.callback);
        AppMethodBeat.o(119017);
    }

    @Override
    public void onFail(String errmsg) {
        AppMethodBeat.i(119018);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119018);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119019);
        onTokenRefreshed((String) data);
        AppMethodBeat.o(119019);
    }
}

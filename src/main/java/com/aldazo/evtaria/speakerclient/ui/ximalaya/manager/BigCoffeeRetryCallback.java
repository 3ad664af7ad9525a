/*
 * Waits for a token refresh, then re-runs the hotword album query with the saved query model and
 * hands its result to the wrapped callback; a failed refresh reaches that callback as the fixed
 * text "refresh token fail".
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookQueryModel;

/**
 * @Description: token 刷新后重新发起查询
 */

class BigCoffeeRetryCallback implements ResultCallback {

    final BigCoffeeOrAudiobookQueryModel queryModel;
    final ResultCallback callback;

    BigCoffeeRetryCallback(BigCoffeeOrAudiobookQueryModel queryModel, ResultCallback callback){
        this.queryModel = queryModel;
        this.callback = callback;
    }


    public void onTokenRefreshed(@NonNull String token) {
        XimalayaApiClient.getAlbumsByHotword(queryModel, callback);
    }

    @Override
    public void onFail(String reason) {
        callback.onFail("refresh token fail");
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        // Precondition: the refresh result must be the token as a String, else this cast throws
        // ClassCastException.
        onTokenRefreshed((String) object);
    }
}

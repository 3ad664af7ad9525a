/*
 * Repeats a rank-list query after an earlier step succeeds with a String, calling
 * XimalayaApiClient.getRankList with the stored query model and caller. If that step fails, the
 * caller gets the fixed message "refresh token fail" instead of the step's own error.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.RankListQueryModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RankListRetryCallback implements ResultCallback {
    final ResultCallback callback;
    final RankListQueryModel model;

    RankListRetryCallback(RankListQueryModel rankListQueryModel, ResultCallback resultCallback) {
        this.model = rankListQueryModel;
        this.callback = resultCallback;
    }

    /**
     * The incoming string is unused; only the stored model and callback feed the repeat.
     */
    public void onTokenRefreshed(@NonNull String token) {
        AppMethodBeat.i(119021);
        XimalayaApiClient.getRankList(this.model, this.callback);
        AppMethodBeat.o(119021);
    }

    @Override
    public void onFail(String errmsg) {
        AppMethodBeat.i(119023);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119023);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119025);
        onTokenRefreshed((String) data);
        AppMethodBeat.o(119025);
    }
}

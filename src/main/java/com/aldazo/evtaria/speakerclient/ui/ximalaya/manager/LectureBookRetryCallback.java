/*
 * Acts as the callback for a token refresh. On success it runs XimalayaApiClient.getBookList again
 * with the stored query and the original callback. On failure the original callback gets 'refresh
 * token fail', and the refresh's own failure text is discarded.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookQueryModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LectureBookRetryCallback implements ResultCallback {
    final XimaLectureBookQueryModel query;
    final ResultCallback callback;

    LectureBookRetryCallback(XimaLectureBookQueryModel model, ResultCallback cb) {
        this.query = model;
        this.callback = cb;
    }

    // Re-issues the request once the token refresh has succeeded.
    public void handleRefresh(@NonNull String v) {
        AppMethodBeat.i(119002);
        XimalayaApiClient.getBookList(query, callback);
        AppMethodBeat.o(119002);
    }

    @Override
    public void onFail(String s) {
        AppMethodBeat.i(119003);
        callback.onFail("refresh token fail");
        AppMethodBeat.o(119003);
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        AppMethodBeat.i(119004);
        // The refresh result is cast to String but never read; a value that is not a String would
        // throw.
        handleRefresh((String) value);
        AppMethodBeat.o(119004);
    }
}

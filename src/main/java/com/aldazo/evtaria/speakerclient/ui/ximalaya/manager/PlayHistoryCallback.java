/*
 * Forwards the SDK's play-history result to a ResultCallback. onSuccess casts the payload to
 * PlayHistoryList and handleHistory passes it on, while onError reports a fixed failure text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PlayHistoryCallback implements IDataCallBack {
    final ResultCallback callback;

    PlayHistoryCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleHistory(@Nullable PlayHistoryList result) {
        AppMethodBeat.i(120084);
        // A null result calls neither onSuccess nor onFail, so the caller gets no outcome for that
        // response.
        if (result != null) {
            callback.onSuccess(result);
        }
        AppMethodBeat.o(120084);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(120086);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(120086);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(120087);
        handleHistory((PlayHistoryList) o);
        AppMethodBeat.o(120087);
    }
}

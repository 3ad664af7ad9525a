package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.search.model.SearchingModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchCallback implements IDataCallBack {
    final ResultCallback callback;

    SearchCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null result is swallowed: neither onSuccess nor onFail fires, so callers cannot count on
     * exactly one answer.
     */
    public void handleSearchResult(@Nullable SearchingModel result) {
        AppMethodBeat.i(120032);
        if (result != null) {
            callback.onSuccess(result);
        }
        AppMethodBeat.o(120032);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(120034);
        // The SDK message is passed through unchanged, unlike the fixed error text used by the
        // other callbacks.
        callback.onFail(message);
        AppMethodBeat.o(120034);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(120035);
        handleSearchResult((SearchingModel) o);
        AppMethodBeat.o(120035);
    }
}

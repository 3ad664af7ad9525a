/*
 * Adapts the SDK's untyped data callback to a ResultCallback for a SearchResultModel. onSuccess
 * casts the payload and passes it to handleResponse, which forwards only non-null models. On
 * error, the SDK's own message goes to the caller, and the code and message are logged.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchResultCallback implements IDataCallBack {
    final ResultCallback callback;

    SearchResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleResponse(@Nullable SearchResultModel model) {
        AppMethodBeat.i(120071);
        // A null model calls neither onSuccess nor onFail.
        if (model != null) {
            this.callback.onSuccess(model);
        }
        AppMethodBeat.o(120071);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
        AppMethodBeat.i(120073);
        // This passes the SDK's own message rather than fixed text, so the caller may receive null
        // or an empty string. The log line under tag XMLYApi follows the caller's callback.
        this.callback.onFail(message);
        Log.d("XMLYApi", "searchResult.onError: code = " + code + ", msg = " + message);
        AppMethodBeat.o(120073);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(120074);
        handleResponse((SearchResultModel) object);
        AppMethodBeat.o(120074);
    }
}

/*
 * Adapts the SDK's untyped data callback to a ResultCallback for a PostResponse. onSuccess casts
 * the payload and forwards it through handleResponse. SDK errors reach onFail as the fixed
 * network-error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PostResponseCallback implements IDataCallBack {
    final ResultCallback callback;

    PostResponseCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null response triggers no callback: neither onSuccess nor onFail runs.
     */
    public void handleResponse(@Nullable PostResponse postResponse) {
        AppMethodBeat.i(120092);
        if (postResponse != null) {
            this.callback.onSuccess(postResponse);
        }
        AppMethodBeat.o(120092);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
        AppMethodBeat.i(120093);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(120093);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(120094);
        // A payload of another type throws ClassCastException on this cast; null reaches the
        // silent branch above.
        handleResponse((PostResponse) object);
        AppMethodBeat.o(120094);
    }
}

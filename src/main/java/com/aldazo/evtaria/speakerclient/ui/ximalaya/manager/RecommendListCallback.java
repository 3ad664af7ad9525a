/*
 * Adapts the SDK's untyped data callback to a ResultCallback for a RecommendListModel. onSuccess
 * casts the payload and hands it to handleResponse, which sends a non-null model to onSuccess and
 * a null one to onFail. SDK errors lose their code and message and reach onFail as the fixed
 * network-error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.RecommendListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RecommendListCallback implements IDataCallBack {
    final ResultCallback callback;

    RecommendListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleResponse(@Nullable RecommendListModel model) {
        AppMethodBeat.i(119809);
        if (model != null) {
            this.callback.onSuccess(model);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(119809);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
        AppMethodBeat.i(119811);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(119811);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(119812);
        // A payload of another type throws ClassCastException here.
        handleResponse((RecommendListModel) object);
        AppMethodBeat.o(119812);
    }
}

/*
 * Adapts the SDK's untyped data callback to a ResultCallback for a NewesWelfareModel. onSuccess
 * casts the payload and hands it to handleResponse. SDK errors reach onFail as the fixed
 * network-error text, without their code or message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NewesWelfareCallback implements IDataCallBack {
    final ResultCallback callback;

    NewesWelfareCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Only a non-null model is forwarded; for null, neither onSuccess nor onFail runs, so the
     * caller hears nothing.
     */
    public void handleResponse(@Nullable NewesWelfareModel model) {
        AppMethodBeat.i(120113);
        if (model != null) {
            this.callback.onSuccess(model);
        }
        AppMethodBeat.o(120113);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
        AppMethodBeat.i(120114);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(120114);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(120116);
        // A payload of any other type throws ClassCastException here.
        handleResponse((NewesWelfareModel) object);
        AppMethodBeat.o(120116);
    }
}

/*
 * Adapts the SDK's untyped data callback to a ResultCallback for a BigCoffeeOrAudiobookModel
 * payload. onSuccess casts the object and routes it through handleResponse, so a non-null model
 * reaches the caller's onSuccess. SDK errors never pass on their code or message: the caller gets
 * only the fixed network-error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BigCoffeeCallback implements IDataCallBack {
    final ResultCallback callback;

    BigCoffeeCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null model is reported to the caller through onFail.
     */
    public void handleResponse(@Nullable BigCoffeeOrAudiobookModel bigCoffeeOrAudiobookModel) {
        AppMethodBeat.i(120119);
        if (bigCoffeeOrAudiobookModel != null) {
            this.callback.onSuccess(bigCoffeeOrAudiobookModel);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(120119);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
        AppMethodBeat.i(120120);
        // The code and message arguments are ignored, so every SDK error looks the same to the
        // caller.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(120120);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(120121);
        // A payload of another type throws ClassCastException here; null passes through to the
        // onFail branch.
        handleResponse((BigCoffeeOrAudiobookModel) object);
        AppMethodBeat.o(120121);
    }
}

/*
 * Turns SDK callbacks for the BigCoffeeOrAudiobookModel request into ResultCallback calls.
 * onSuccess casts the parsed object and hands it to dispatchBigCoffee. An SDK error collapses into
 * the same fixed message used for a missing model.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BigCoffeeDataCallback implements IDataCallBack {
    final ResultCallback callback;

    BigCoffeeDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null model is reported through onFail, so an empty response still reaches the caller.
     */
    public void dispatchBigCoffee(@Nullable BigCoffeeOrAudiobookModel model) {
        AppMethodBeat.i(120128);
        if (model != null) {
            callback.onSuccess(model);
        } else {
            callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(120128);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The SDK's errorCode and errorMsg are not forwarded, so callers receive only the fixed
        // text and cannot tell a transport error from an empty reply.
        AppMethodBeat.i(120129);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(120129);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(120814);
        dispatchBigCoffee((BigCoffeeOrAudiobookModel) result);
        AppMethodBeat.o(120814);
    }
}

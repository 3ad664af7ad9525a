/*
 * Receives the SDK result of a VIP exchange request. onSuccess casts the payload to CommonResult
 * and hands it, with the caller's ResultCallback, to XimalayaApiClient.dispatchExchangeResult,
 * which picks the outcome. onError sends a fixed failure text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ExchangeVipCallback implements IDataCallBack {
    final ResultCallback callback;

    ExchangeVipCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleExchangeResult(CommonResult commonResult) {
        AppMethodBeat.i(119625);
        XimalayaApiClient.dispatchExchangeResult(commonResult, callback);
        AppMethodBeat.o(119625);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(119628);
        // Unlike the list callbacks, the error code is only logged here and is not passed to an
        // error-code handler.
        Log.d("XMLYApi", "exchangeVip.onError: code = " + code + ", msg = " + message);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(119628);
    }

    @Override
    public void onSuccess(Object object) {
        AppMethodBeat.i(119629);
        handleExchangeResult((CommonResult) object);
        AppMethodBeat.o(119629);
    }
}

/*
 * Maps SDK results for the welfare model request onto a ResultCallback. A parsed model goes to
 * onSuccess, and an SDK error becomes the fixed failure message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NewesWelfareDataCallback implements IDataCallBack {
    final ResultCallback callback;

    NewesWelfareDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void dispatchNewesWelfare(@Nullable NewesWelfareModel model) {
        AppMethodBeat.i(120827);
        // Only a non-null model is forwarded. A null result triggers neither onSuccess nor onFail,
        // so the caller gets no callback in that case.
        if (model != null) {
            callback.onSuccess(model);
        }
        AppMethodBeat.o(120827);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(120828);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(120828);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(120830);
        dispatchNewesWelfare((NewesWelfareModel) result);
        AppMethodBeat.o(120830);
    }
}

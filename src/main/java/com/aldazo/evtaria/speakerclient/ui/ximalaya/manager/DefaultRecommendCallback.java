/*
 * Bridges the SDK callback for the default recommendation request to a ResultCallback. Unlike
 * AlbumListDataCallback, it forwards the SDK's own error message, and it passes the result to
 * onSuccess without checking for null.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DefaultRecommendCallback implements IDataCallBack {
    final ResultCallback callback;

    DefaultRecommendCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void dispatchDefaultRecommend(@Nullable DefaultRecommendModel recommendModel) {
        AppMethodBeat.i(119937);
        // There is no null check, so a null DefaultRecommendModel reaches the wrapped callback's
        // onSuccess directly.
        callback.onSuccess(recommendModel);
        AppMethodBeat.o(119937);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(119939);
        // Only errorMsg is passed on, and errorCode is discarded.
        callback.onFail(errorMsg);
        AppMethodBeat.o(119939);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(119941);
        dispatchDefaultRecommend((DefaultRecommendModel) result);
        AppMethodBeat.o(119941);
    }
}

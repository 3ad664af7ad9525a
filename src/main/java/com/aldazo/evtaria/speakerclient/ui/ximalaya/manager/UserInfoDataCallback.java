/*
 * Adapts the SDK's IDataCallBack to ResultCallback for UserInfoData: a non-null result goes to
 * onSuccess, and any error becomes one fixed failure message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfoData;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UserInfoDataCallback implements IDataCallBack {
    final ResultCallback callback;

    UserInfoDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void onUserInfo(@Nullable UserInfoData data) {
        AppMethodBeat.i(120945);
        // A null result calls neither onSuccess nor onFail, so the caller gets no answer at all.
        if (data != null) {
            this.callback.onSuccess(data);
        }
        AppMethodBeat.o(120945);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(120946);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(120946);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(120948);
        this.onUserInfo((UserInfoData)result);
        AppMethodBeat.o(120948);
    }
}

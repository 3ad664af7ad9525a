/*
 * Passes a fetched UserInfo on to a ResultCallback, and turns SDK errors into a logged onFail
 * carrying a fixed message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UserProfileCallback implements IDataCallBack {
    final ResultCallback callback;

    UserProfileCallback(ResultCallback target) {
        this.callback = target;
    }

    @Override
    public void onSuccess(Object p) {
        AppMethodBeat.i(119829);
        handleUserInfo((UserInfo) p);
        AppMethodBeat.o(119829);
    }

    public void handleUserInfo(UserInfo userInfo) {
        AppMethodBeat.i(119820);
        // When userInfo is null, neither onSuccess nor onFail is called.
        if (userInfo != null) callback.onSuccess(userInfo);
        AppMethodBeat.o(119820);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(119825);
        Log.d("XMLYApi", "getUserProfile.onError: code = " + errorCode + ", msg = " + errorMsg);
        // errorCode and errorMsg go only to the log; the callback receives the same fixed text for
        // every error.
        callback.onFail("网络请求错误");
        AppMethodBeat.o(119825);
    }
}

/*
 * Passes a user-info result through to another ResultCallback. It casts the Object payload to
 * UserInfo and relays failures with their original message unchanged.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class UserInfoCallback implements ResultCallback {
    final ResultCallback callback;

    UserInfoCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void dispatchUserInfo(@NonNull UserInfo userInfo) {
        AppMethodBeat.i(118919);
        callback.onSuccess(userInfo);
        AppMethodBeat.o(118919);
    }

    @Override
    public void onFail(String errMsg) {
        AppMethodBeat.i(118921);
        callback.onFail(errMsg);
        AppMethodBeat.o(118921);
    }

    @Override
    public void onSuccess(@NonNull Object resp) {
        AppMethodBeat.i(118923);
        // A payload of any other type throws ClassCastException here and never reaches the wrapped
        // callback.
        dispatchUserInfo((UserInfo) resp);
        AppMethodBeat.o(118923);
    }
}

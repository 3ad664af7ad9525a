/*
 * Repeats the VIP floor-list request after an earlier step succeeds with a String, calling
 * XimalayaApiClient.getVipFloorList with the same caller. If that step fails, the caller gets the
 * fixed message "refresh token fail" instead of the step's error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipFloorListRetryCallback implements ResultCallback {
    final ResultCallback callback;

    VipFloorListRetryCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public void onTokenRefreshed(@NonNull String state) {
        AppMethodBeat.i(119039);
        XimalayaApiClient.getVipFloorList(this.callback);
        AppMethodBeat.o(119039);
    }

    @Override
    public void onFail(String errmsg) {
        AppMethodBeat.i(119041);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119041);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119042);
        onTokenRefreshed((String) data);
        AppMethodBeat.o(119042);
    }
}

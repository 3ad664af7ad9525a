/*
 * Handles the rename request result for the edit-name activity. Success parses the body into a
 * DeviceRenameResp and passes it to getReNameWordsSuccess; failure shows the message from onFailed
 * as a toast.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.DeviceRenameResp;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SmartHomeEditNameCallback extends ContentCallBack<String> {

    final SmartHomeEditNameActivity  activity;

    SmartHomeEditNameCallback(SmartHomeEditNameActivity  activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(6000);
        // The parsed DeviceRenameResp goes to the activity as Gson returns it.
        DeviceRenameResp response = new Gson().fromJson(result, DeviceRenameResp.class);
        activity.getReNameWordsSuccess(response);
        AppMethodBeat.o(6000);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(6004);
        // The code argument is not used; only message reaches the user.
        activity.showToast(message);
        AppMethodBeat.o(6004);
    }
}

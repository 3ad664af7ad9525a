/*
 * Handles a string reply. On success the JSON body is parsed as a BindState and its mi_device_id
 * is written to the mijiaDeviceId preference. On failure the error text is shown, but only while
 * the SDK flag is on.
 */
package com.cmcm.xiaobao.phone.smarthome.mijia;

import app.prefs.PrefProxyFactory;
import app.support.ToastUtils;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.model.BindState;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class MijiaDeviceIdCallback extends ContentCallBack<String> {
    final MijiaSkill skill;

    MijiaDeviceIdCallback(MijiaSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(19562);
        // A body without mi_device_id parses to a BindState whose id is null, and that null is
        // what gets passed to put. Malformed JSON makes Gson throw here, and nothing in this
        // method catches it.
        PrefProxyFactory.getKeys().mijiaDeviceId().put(new Gson().fromJson(result, BindState.class).getMi_device_id());
        AppMethodBeat.o(19562);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(19563);
        // When SmartHomeSdk.sdkEnabled is false, the failure is dropped without any message.
        if (SmartHomeSdk.sdkEnabled) {
            ToastUtils.show(errorMsg);
        }
        AppMethodBeat.o(19563);
    }

}

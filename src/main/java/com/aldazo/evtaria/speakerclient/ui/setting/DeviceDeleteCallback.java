/*
 * Relays the outcome of a speaker delete request to SettingFragment: a response calls
 * onSpeakerDeleted, a failure shows a toast, and the error code and message are not passed on.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import com.sdk.orion.callback.XYDeviceDeleteCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceDeleteCallback extends XYDeviceDeleteCallBack {

    final SettingFragment fragment;

    DeviceDeleteCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse() {
        AppMethodBeat.i(109174);
        fragment.onSpeakerDeleted();
        AppMethodBeat.o(109174);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(109177);
        fragment.showToast("");
        AppMethodBeat.o(109177);
    }
}

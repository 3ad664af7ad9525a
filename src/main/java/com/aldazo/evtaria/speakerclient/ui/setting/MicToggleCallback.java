/*
 * Handles the reply to a microphone toggle request for the state micOpen. On success it sets the
 * fragment's control to the inverse of that state and shows a matching toast. On failure it does
 * nothing, so the control keeps its earlier state.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.callback.JsonXYCallback;

class MicToggleCallback extends JsonXYCallback<String> {

    final SettingFragment fragment;
    /**
     * The requested state, taken from the caller rather than from the reply.
     */
    final boolean micOpen;

    MicToggleCallback(SettingFragment fragment, boolean micOpen) {
        this.fragment = fragment;
        this.micOpen = micOpen;
    }

    @Override
    public void onSucceed(String result) {
        // For example, micOpen true gives selected false and the "opened" toast.
        fragment.setMicrophoneSelected(!micOpen);
        if (micOpen) {
            ToastUtils2.showToastResource(R.string.micro_phone_warn_micro_opened);
        } else {
            ToastUtils2.showToastResource(R.string.micro_phone_warn_micro_closed);
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
    }
}

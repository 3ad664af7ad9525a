/*
 * Reflects the microphone state from a fetched SpeakerStatus into SettingFragment. A failure is
 * ignored, which leaves the control as it was.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;

class MicStatusCallback implements OrionISpeakerStatusCallback {

    final SettingFragment fragment;

    MicStatusCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        boolean isMicOpen = speakerStatus.isMicOpen();
        // The flag is inverted: an open microphone gives setMicrophoneSelected(false), and a
        // closed one gives true.
        fragment.setMicrophoneSelected(!isMicOpen);
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
    }
}

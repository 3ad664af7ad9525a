/*
 * Applies a fetched SpeakerStatus to SettingFragment. It stores the status, sets the Bluetooth
 * checkbox, enables the sync-music checkbox, sets the microphone control to the inverse of
 * mic-open, and finally calls refreshBattery. A failure changes nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;

class SpeakerStatusCallback extends JsonXYCallback<SpeakerStatus> {

    final SettingFragment fragment;

    SpeakerStatusCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        // The status is stored before the later calls, so refreshBattery runs with it already
        // stored.
        fragment.speakerStatus = speakerStatus;
        fragment.bluetoothCheckBox.setChecked(speakerStatus.isBluetoothOpen());
        // The sync-music checkbox is enabled only here, after a successful reply.
        fragment.syncMusicCheckBox.setEnabled(true);
        boolean isMicOpen = speakerStatus.isMicOpen();
        fragment.setMicrophoneSelected(!isMicOpen);
        fragment.refreshBattery();
    }

    @Override
    public void onFailed(int errorCode, String msg) {
    }
}

/*
 * Records in the has_upload_selected_speaker boolean preference whether uploading the selected
 * speaker succeeded, and on success also logs out of smart home.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import com.aldazo.evtaria.speakerclient.feature.smarthome.SmartHomeHelper;
import com.sdk.orion.callback.XYUploadSelectedSpeakerCallback;

/**
 * 上传选中音箱回调
 *
 * @see XYUploadSelectedSpeakerCallback
 */
class UploadSelectedSpeakerCallback extends XYUploadSelectedSpeakerCallback {

    @Override
    public void onResponse() {
        AccountManager.putBooleanPref("has_upload_selected_speaker", true);
        SmartHomeHelper.logoutSmartHome();
    }

    @Override
    public void onFailed(final int code, final String msg) {
        // Writing false here, instead of leaving the value alone, clears a true stored by an
        // earlier successful upload.
        AccountManager.putBooleanPref("has_upload_selected_speaker", false);
    }

}

/*
 * Handles the reply to a rename request from DeviceNameFragment. On success it shows a toast and
 * restores the content view. It then returns the new name to the calling activity as extra
 * "device_name" with RESULT_OK, posts a TextWrapper carrying the name on the default EventBus, and
 * finishes the activity.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.app.Activity;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.push.TextWrapper;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.callback.XYSpeakerUpdateCallback;

import org.greenrobot.eventbus.EventBus;

class DeviceNameUpdateCallback extends XYSpeakerUpdateCallback {

    final DeviceNameFragment fragment;
    /**
     * The trimmed name that passed validation, kept here so it can be reported on success.
     */
    final String name;

    DeviceNameUpdateCallback(DeviceNameFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onResponse() {
        ToastUtils2.showToastResource(R.string.device_name_modify_success);
        fragment.showContentView();
        Intent data = new Intent();
        data.putExtra("device_name", name);
        // The result is set before finish so that the caller receives it.
        fragment.activity.setResult(Activity.RESULT_OK, data);
        EventBus.getDefault().post(new TextWrapper(name));
        fragment.activity.finish();
    }

    @Override
    public void onFailed(int code, String msg) {
        // On failure the message is toasted, the content view is restored, and the screen stays open.
        ToastUtils2.showToastMessage(msg);
        fragment.showContentView();
    }
}

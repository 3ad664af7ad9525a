/*
 * On success, clears the stored speaker id and speaker device id, then calls onResponse.
 */
package com.sdk.orion.callback;

import androidx.annotation.Keep;

import com.sdk.orion.utils.Constant;

@Keep
public abstract class DeviceDeleteCallBack extends JustStateCallBack {

    @Override
    public void onSucceed(String result) {
        Constant.saveSpeakerId("");
        Constant.saveSpeakerDeviceId("");
        onResponse();
    }

    public abstract void onResponse();
}

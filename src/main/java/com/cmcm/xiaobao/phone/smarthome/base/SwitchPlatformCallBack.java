/*
 * Handles the platform switch result for its fragment. On success it shows a toast, closes the
 * progress dialog, opens the device list and finishes the activity. On failure it only logs and
 * closes the dialog.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import app.log.LogUtil;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceListFragment;
import com.sdk.orion.callback.ContentCallBack;

/**
 * 切换平台回调
 */
class SwitchPlatformCallBack extends ContentCallBack<String> {

    final MideaSwitchPlatformFragment fragment;

    SwitchPlatformCallBack(MideaSwitchPlatformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String response) {
        LogUtil.log("MideaSwitchPlatform", "switchPlatform success");
        fragment.showToast("切换成功");
        fragment.dismissProgressDialog();
        // The device list is started before finish() is called, so the new screen replaces this
        // activity.
        SmartHomeDeviceListFragment.startDeviceList(fragment.activity);
        fragment.activity.finish();
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        LogUtil.log("MideaSwitchPlatform", "switchPlatform error=" + errorCode + ", msg=" + msg);
        fragment.dismissProgressDialog();
    }
}

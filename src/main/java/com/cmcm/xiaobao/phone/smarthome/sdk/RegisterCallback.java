/*
 * Receives the outcome of the open ID request made in SmartHomeSdk.ensureOpenId. Both paths only
 * log: a failure logs a fixed message, and a success logs the ID that Constant now holds.
 */
package com.cmcm.xiaobao.phone.smarthome.sdk;

import app.log.LogUtil;

import com.sdk.orion.callback.MobileRegisterCallBack;
import com.sdk.orion.utils.Constant;

class RegisterCallback extends MobileRegisterCallBack {
    final SmartHomeSdk owner;

    RegisterCallback(SmartHomeSdk owner) {
        this.owner = owner;
    }


    @Override
    public void onFailed(int i, String s) {
        LogUtil.log("SmartHomeSDK", "getOpenId fail");
    }

    @Override
    public void onResponse() {
        LogUtil.log("SmartHomeSDK", "openId===" + Constant.getOpenID());
    }
}

/*
 * When the result is present and done, clears the mobile id, mobile device id, speaker id and
 * speaker device id, then calls onResponse. A null or not-done result goes to onFailed with -1.
 */
package com.sdk.orion.callback;

import androidx.annotation.Keep;

import com.sdk.orion.bean.XYOpenPlatform.XYDeviceSelectedResult;
import com.sdk.orion.utils.Constant;

/**
 * @Description: 修退出登录
 */
@Keep
public abstract class XYLogoutCallBack extends JsonXYCallback<XYDeviceSelectedResult> {

    @Override
    public void onSucceed(XYDeviceSelectedResult deviceSelectedResult) {
        if (deviceSelectedResult != null && deviceSelectedResult.isDone()) {// 接口正常
            Constant.saveMobileId("");
            Constant.saveMobileDeviceId("");
            Constant.saveSpeakerId("");
            Constant.saveSpeakerDeviceId("");
            onResponse();
        } else {
            onFailed(-1, "修退出登录失败, is_done = 0");
        }
    }

    public abstract void onResponse();
}

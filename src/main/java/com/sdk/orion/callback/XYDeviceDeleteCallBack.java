/*
 * When the result is present and done, clears the stored speaker id and speaker device id by
 * saving empty strings, then calls onResponse. A null or not-done result goes to onFailed with -1.
 */
package com.sdk.orion.callback;

import androidx.annotation.Keep;

import com.sdk.orion.bean.XYOpenPlatform.XYDeviceSelectedResult;
import com.sdk.orion.utils.Constant;

/**
 * @Description: 删除用户和音箱的绑定关系
 */
@Keep
public abstract class XYDeviceDeleteCallBack extends JsonXYCallback<XYDeviceSelectedResult> {

    @Override
    public void onSucceed(XYDeviceSelectedResult deviceSelectedResult) {
        if (deviceSelectedResult != null && deviceSelectedResult.isDone()) {// 接口正常
            Constant.saveSpeakerId("");
            Constant.saveSpeakerDeviceId("");
            onResponse();
        } else {
            onFailed(-1, "解绑失败, is_done = 0");
        }
    }

    public abstract void onResponse();
}

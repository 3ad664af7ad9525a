/*
 * Treats a parsed XYDeviceSelectedResult as success only when it is non-null and reports done,
 * then calls the no-argument onResponse; anything else goes to onFailed with code -1.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.XYOpenPlatform.XYDeviceSelectedResult;

/**
 * @ClassName XYSpeakerUpdateCallback
 * @Description 修改音箱昵称回调
 */
public abstract class XYSpeakerUpdateCallback extends JsonXYCallback<XYDeviceSelectedResult> {
    @Override
    public void onSucceed(XYDeviceSelectedResult result) {
        if (result != null && result.isDone()) {
            onResponse();
        } else {
            onFailed(-1, "修改音箱昵称失败, is_done = 0");
        }
    }

    public abstract void onResponse();
}

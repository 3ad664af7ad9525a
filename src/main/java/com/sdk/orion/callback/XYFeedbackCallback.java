/*
 * Succeeds only when the result is present and done, then calls onResponse; otherwise it reports
 * -1 to onFailed. Nothing is stored.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.XYOpenPlatform.XYDeviceSelectedResult;

/**
 * @Description: 用户吐槽
 */
public abstract class XYFeedbackCallback extends JsonXYCallback<XYDeviceSelectedResult> {

    @Override
    public void onSucceed(XYDeviceSelectedResult deviceSelectedResult) {
        if (deviceSelectedResult != null && deviceSelectedResult.isDone()) {
            onResponse();
        } else {
            onFailed(-1, "吐槽失败, is_done = 0");
        }
    }

    public abstract void onResponse();
}

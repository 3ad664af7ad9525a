/*
 * Accepts a parsed result only when it is non-null and done. On success it first calls
 * Constant.saveSpeakerInfo and then onResponse; otherwise it calls onFailed with code -1.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.XYOpenPlatform.XYDeviceSelectedResult;
import com.sdk.orion.utils.Constant;

/**
 * @ClassName XYUploadSelectedSpeakerCallback
 * @Description 上传选中音箱的结果回调
 */
public abstract class XYUploadSelectedSpeakerCallback extends JsonXYCallback<XYDeviceSelectedResult> {
    @Override
    public void onSucceed(XYDeviceSelectedResult result) {
        if (result == null || !result.isDone()) {
            onFailed(-1, "切换失败, is_done = 0");
            return;
        }

            // 保存选中的音箱信息
            Constant.saveSpeakerInfo();

            // Runs after saveSpeakerInfo, so whatever state that call sets is already in place
            // when the subclass reacts.
            onResponse();
    }

    public abstract void onResponse();
}

/*
 * On success, stores the speaker info through Constant before calling onResponse; the response
 * body itself is ignored.
 */
package com.sdk.orion.callback;

import com.sdk.orion.utils.Constant;

/**
 * @Description: 用户先文本输入，选择音箱playID后调用
 */
public abstract class UploadSelectedSpeakerCallback extends JustStateCallBack {

    @Override
    public void onSucceed(String responseString) {
        Constant.saveSpeakerInfo();// 先保存用户选择的音箱
        onResponse();
    }

    public abstract void onResponse();

}

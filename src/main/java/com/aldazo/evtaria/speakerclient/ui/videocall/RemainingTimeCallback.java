/*
 * Handles the reply to a remaining-time query for VideoCallPreActivity. A body with a non-empty
 * free_seconds string is passed unparsed to updateRemainingTime; a failed request, a null body or
 * an empty value only shows an error toast and leaves the activity open.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.bean.VideoRemainingTimeiBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RemainingTimeCallback extends JsonXYCallback<VideoRemainingTimeiBean> {
    final VideoCallPreActivity activity;

    RemainingTimeCallback(VideoCallPreActivity videoCallPreActivity) {
        this.activity = videoCallPreActivity;
    }

    @Override
    public void onFailed(int errorCode, String message) {
        ToastUtils2.showToast("获取数据失败，请稍后重试！");
    }

    @Override
    public void onSucceed(VideoRemainingTimeiBean videoRemainingTimeiBean) {
        AppMethodBeat.i(111631);
        handleRemainingTime(videoRemainingTimeiBean);
        AppMethodBeat.o(111631);
    }

    public void handleRemainingTime(VideoRemainingTimeiBean videoRemainingTimeiBean) {
        AppMethodBeat.i(111626);
        if (videoRemainingTimeiBean == null) {
            ToastUtils2.showToast("获取数据失败，请稍后重试！");
        } else {
            String free_seconds = videoRemainingTimeiBean.getFree_seconds();
            // TextUtils.isEmpty covers both null and "", so either falls to the toast instead of
            // reaching the activity.
            if (TextUtils.isEmpty(free_seconds)) {
                ToastUtils2.showToast("获取数据失败，请稍后重试！");
            } else {
                this.activity.updateRemainingTime(free_seconds);
            }
        }
        AppMethodBeat.o(111626);
    }
}

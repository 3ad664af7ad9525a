/*
 * Handles the server reply to a call request for TRTCVideoCallActivity. A reply carrying call info
 * stores the call record id on the activity, then passes the signalling id, tokens and channel to
 * enterCall. A missing body, missing call info or failed request shows an error toast and finishes
 * the activity, so the call screen never stays open without call data.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.bean.VideoCallBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CallRequestCallback extends JsonXYCallback<VideoCallBean> {
    // Placeholder; set the TRTC SDK app id here.
    private static final int TRTC_SDK_APP_ID = 0;

    final TRTCVideoCallActivity activity;

    CallRequestCallback(TRTCVideoCallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public void onSucceed(VideoCallBean videoCallBean) {
        AppMethodBeat.i(111331);
        AppLogger.debug("VideoCallActivity", "doCall response=" + videoCallBean);
        if (videoCallBean == null || videoCallBean.getCall_info() == null) {
            ToastUtils2.showToast("获取数据失败，请稍后重试！");
            this.activity.finish();
        } else {
            VideoCallBean.CallInfoBean call_info = videoCallBean.getCall_info();
            AppLogger.debug("VideoCallActivity", "roomid=" + call_info.getChannel() + "userid=" + call_info.getSigId());
            // Stored before enterCall so that later state logging, such as the timeout report in
            // CallTimeoutObserver, can refer to this call record.
            this.activity.callRecordId = call_info.getCall_record_id();
            this.activity.enterCall(TRTC_SDK_APP_ID, call_info.getSigId(), call_info.getToken(), call_info.getChannel(), call_info.getChannel_token());
        }
        AppMethodBeat.o(111331);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        AppMethodBeat.i(111333);
        AppLogger.debug("VideoCallActivity", "doCall errorCode&mag=" + errorCode + "==" + message);
        ToastUtils2.showToast("获取数据失败，请稍后重试！");
        this.activity.finish();
        AppMethodBeat.o(111333);
    }
}

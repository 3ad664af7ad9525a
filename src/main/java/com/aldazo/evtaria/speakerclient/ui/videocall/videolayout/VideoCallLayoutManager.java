package com.aldazo.evtaria.speakerclient.ui.videocall.videolayout;

import android.content.Context;

import com.aldazo.evtaria.speakerclient.ui.videocall.TRTCVideoCallActivity;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;

/**
 * Brings up the call screen for a call push ("xyos.push.calling"), at most once for the same call
 * while it is showing.
 */
public class VideoCallLayoutManager {
    private static final VideoCallLayoutManager INSTANCE = new VideoCallLayoutManager();

    public static VideoCallLayoutManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String showType, PushNotificationBean.DataBean.NoticeDataBean bean) {
        if (FloatingWindowManager.getInstance().isCallShowing()) {
            return;
        }
        TRTCVideoCallActivity.start(context, showType, bean);
    }
}

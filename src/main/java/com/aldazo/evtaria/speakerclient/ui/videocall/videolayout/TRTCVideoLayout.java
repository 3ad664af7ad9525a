package com.aldazo.evtaria.speakerclient.ui.videocall.videolayout;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One participant's tile in the call screen: the video view of one user id.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView videoView;
    String userId;
    boolean videoAvailable;

    public TRTCVideoLayout(Context context) {
        super(context);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }
}

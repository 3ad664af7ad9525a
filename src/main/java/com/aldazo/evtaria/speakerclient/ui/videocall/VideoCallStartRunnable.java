package com.aldazo.evtaria.speakerclient.ui.videocall;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Opens the call screen once the call is placed (the TRTC call callback).
 */
class VideoCallStartRunnable implements Runnable {
    final VideoCallPreActivity activity;

    VideoCallStartRunnable(VideoCallPreActivity videoCallPreActivity) {
        this.activity = videoCallPreActivity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(111643);
        // The call is placed: the call screen opens as the calling side.
        TRTCVideoCallActivity.start(this.activity, "show_type_call", null);
        AppMethodBeat.o(111643);
    }
}

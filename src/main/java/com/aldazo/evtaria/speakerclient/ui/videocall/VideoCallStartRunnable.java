package com.aldazo.evtaria.speakerclient.ui.videocall;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Wraps startVideoCall as a Runnable for APIs that take a callback.
 */
class VideoCallStartRunnable implements Runnable {
    final VideoCallPreActivity activity;

    VideoCallStartRunnable(VideoCallPreActivity videoCallPreActivity) {
        this.activity = videoCallPreActivity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(111643);
        VideoCallPreActivity.startVideoCall(this.activity);
        AppMethodBeat.o(111643);
    }
}

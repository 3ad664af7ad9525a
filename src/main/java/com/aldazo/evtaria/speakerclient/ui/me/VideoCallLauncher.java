/*
 * Runnable that opens the video call pre-screen by passing its captured Activity to
 * VideoCallPreActivity.startIntent when run.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.ui.videocall.VideoCallPreActivity;

class VideoCallLauncher implements Runnable {
    final DeviceCardFragment fragment;
    /**
     * Captured at construction, so a delayed run still launches from this Activity.
     */
    final Activity activity;

    VideoCallLauncher(DeviceCardFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(89218);
        VideoCallPreActivity.startIntent(activity);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(89218);
    }
}

/*
 * Runnable that opens the video call preparation screen; the launch uses the activity passed to
 * the constructor, not the host's home activity.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.ui.videocall.VideoCallPreActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

// Starts the video call screen
class StartVideoCallTask implements Runnable {
    final MeViewV2 host;
    final Activity activity;
    
    StartVideoCallTask(MeViewV2 host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppMethodBeat.i(91204);
        VideoCallPreActivity.startIntent(activity);
        AppMethodBeat.o(91204);
    }
}

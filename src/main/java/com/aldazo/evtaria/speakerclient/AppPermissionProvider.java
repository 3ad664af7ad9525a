/*
 * Adapter for the video-call library's PermissionProvider. Each permission check is forwarded to
 * VideoCallPermissionUtil, with the caller's activity and its granted and denied callbacks passed
 * through unchanged.
 */
package com.aldazo.evtaria.speakerclient;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.ui.videocall.VideoCallPermissionUtil;
import com.tencent.liteav.trtcvideocalldemo.provider.PermissionProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AppPermissionProvider implements PermissionProvider {
    final SpeakerApp app;

    AppPermissionProvider(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public void judgePermission(Activity activity, Runnable granted, Runnable denied) {
        AppMethodBeat.i(53692);
        // VideoCallPermissionUtil alone decides which callback runs, and when; this method adds no
        // check of its own.
        VideoCallPermissionUtil.requestPermissions(activity, granted, denied);
        AppMethodBeat.o(53692);
    }
}

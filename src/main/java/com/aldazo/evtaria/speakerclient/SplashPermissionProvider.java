/*
 * Video-call PermissionProvider used from the splash screen. Each judgePermission call forwards
 * the caller's activity and both callbacks to VideoCallPermissionUtil.requestPermissions. The
 * activity parameter shadows the stored SplashActivity field, so the request uses whichever
 * activity the library passes in.
 */
package com.aldazo.evtaria.speakerclient;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.ui.videocall.VideoCallPermissionUtil;
import com.tencent.liteav.trtcvideocalldemo.provider.PermissionProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SplashPermissionProvider implements PermissionProvider {
    final SplashActivity activity;

    SplashPermissionProvider(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void judgePermission(Activity activity, Runnable granted, Runnable denied) {
        AppMethodBeat.i(53820);
        VideoCallPermissionUtil.requestPermissions(activity, granted, denied);
        AppMethodBeat.o(53820);
    }
}

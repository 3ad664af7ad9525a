// Stand-in for the TRTC video-call demo module: how the module asks the app for camera/microphone permission.
package com.tencent.liteav.trtcvideocalldemo.provider;

import android.app.Activity;

public interface PermissionProvider {
    void judgePermission(Activity activity, Runnable granted, Runnable denied);
}

// Stand-in for the TRTC video-call demo module's entry point. The video-call service (TRTC + its IM
// signalling) is not rebuilt: the module logs in and out locally and no call is ever placed or in progress.
// A speaker takes video calls when the cloud lists the ability for it (the current speaker's info), else
// it is reported as needing an update.
package com.tencent.liteav.trtcvideocalldemo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.liteav.trtcvideocalldemo.provider.DataProvider;
import com.tencent.liteav.trtcvideocalldemo.provider.PermissionProvider;

public class TrtcManager {
    private static final String TAG = "TrtcManager";
    private static final TrtcManager INSTANCE = new TrtcManager();

    private Application application;
    private DataProvider dataProvider;
    private PermissionProvider permissionProvider;
    private boolean loggedIn;

    public static TrtcManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, DataProvider dataProvider) {
        this.application = application;
        this.dataProvider = dataProvider;
    }

    public void setPermissionProvider(PermissionProvider permissionProvider) {
        this.permissionProvider = permissionProvider;
    }

    public void login() {
        loggedIn = dataProvider != null;
        Log.i(TAG, "login as " + (dataProvider == null ? null : dataProvider.getUserName()));
    }

    public void logout() {
        loggedIn = false;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isCalling() {
        return false;
    }

    /** Answers on the main thread: supported -> onSupported, else -> onNeedUpdate. */
    public void checkSupportVideoCall(String sn, String speakerName, String userName, Runnable onNeedUpdate,
                                      Runnable onSupported) {
        Runnable answer = com.sdk.orion.utils.Constant.isShowVideoCall() ? onSupported : onNeedUpdate;
        if (answer != null) {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    public void callSomeOne(String sn, String speakerName, String userName, Runnable onStarted) {
        Log.w(TAG, "no video-call service: call to " + sn + " not placed");
    }
}

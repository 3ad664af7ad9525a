/*
 * Tracks whether the app has a resumed activity and reports when it moves between foreground and
 * background. Each resume cancels any pending background check. If the app was in the background,
 * the resume marks it front, sends a state broadcast and starts a log upload with 0. Each pause
 * schedules that check 100 ms later, so switching from one activity to another (pause, then
 * resume) does not flip the state. The class also records the last resumed activity and the class
 * of the last paused one.
 */
package com.aldazo.evtaria.speakerclient;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.sdk.orion.lib.log.upload.LogUploadManager;

public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLife";

    /**
     * Null until the first pause; after that it holds the class of the most recently paused
     * activity.
     */
    private Class<?> mTopActivityClass = null;
    /**
     * Last resumed activity: null until the first resume, and not reset on pause or destroy.
     */
    private Activity currentActivity;

    /**
     * Runs only if no resume cancels it within 100 ms of a pause. The isAppFront check stops a
     * second queued run from broadcasting background again.
     */
    private Runnable mMoveBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAppFront) {
                isAppFront = false;
                broadcastAppState(isAppFront);
                LogUtil.d(TAG, "App state transits to background.");
                onAppMovedToBackground();
            }
        }
    };
    private boolean isAppFront = false;
    private Handler mHandler;
    private Context mContext;
    private static final String ACTION_APP_STATE_CHANGED = "com.intent.action.APP_STATE_CHANGED";

    public AppActivityLifecycleCallbacks(Context context) {
        // The no-argument Handler binds to the constructing thread's Looper, so the object must be
        // built on a thread that has one, and the delayed runnable runs on that thread.
        this.mHandler = new Handler();
        this.mContext = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onActivityCreated " + activity.getClass().getName());

    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.d(TAG, "onActivityStarted " + activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.d(TAG, "onActivityResumed " + activity.getClass().getName());
        currentActivity = activity;
        // Cancels every background check queued by earlier pauses. For example, if A pauses and B
        // resumes within 100 ms, the app stays front with no broadcast.
        mHandler.removeCallbacks(mMoveBackgroundRunnable);
        if (!isAppFront) {
            isAppFront = true;
            broadcastAppState(isAppFront);
            LogUtil.d(TAG, "App state transits to front.");
            onAppMovedToFront();
        }
    }

    /**
     * The receiver reads the boolean extra "state": true means front, false means background.
     */
    private void broadcastAppState(boolean state) {
        Intent intent = new Intent(ACTION_APP_STATE_CHANGED);
        intent.putExtra("state", state);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.d(TAG, "onActivityPaused " + activity.getClass().getName());
        mHandler.postDelayed(mMoveBackgroundRunnable, 100);
        mTopActivityClass = activity.getClass();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.d(TAG, "onActivityStopped " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.d(TAG, "onActivityDestroyed " + activity.getClass().getName());
    }

    private void onAppMovedToBackground() {
        LogUploadManager.getInstance().startUploadLog(1);
    }

    private void onAppMovedToFront() {
        LogUploadManager.getInstance().startUploadLog(0);
    }

    public Class<?> getTopActivityClass() {
        return mTopActivityClass;
    }


    public Activity getCurrentActivity() {
        return currentActivity;
    }
}

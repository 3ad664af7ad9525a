/*
 * Activity lifecycle listener that keeps the shared ActivityStack in step with created and
 * destroyed activities and tracks when the app comes to the foreground. A resume while
 * isForeground is false sets the flag, broadcasts APP_STATE_CHANGED with state true, and starts a
 * launch log upload if uploads are enabled. Each pause posts backgroundCheckTask 100 ms later and
 * each resume removes it, so moving between activities inside that window never lets the task run.
 * The no-argument Handler is bound to the looper of the thread that constructs the monitor.
 */
package com.aldazo.evtaria.speakerclient;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.utils.ActivityStack;
import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 监听页面状态
 */

public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Used only to send the state broadcast.
     */
    private Context context;
    /**
     * Set to the last resumed activity and never cleared on pause or destroy.
     */
    private Activity currentActivity;
    /**
     * Class of the most recently paused activity, rewritten on every pause; null until the first
     * pause.
     */
    private Class activityClass = null;



    public AppStateMonitor(Context context) {
        AppMethodBeat.i(53565);
        this.context = context;
        AppMethodBeat.o(53565);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppMethodBeat.i(53570);
        ActivityStack.getInstance().pushActivity(activity);
        AppMethodBeat.o(53570);
    }

    /**
     * Posted on pause and removed on resume; its behaviour is in ActivityLifecycleRunnable, which
     * receives this monitor.
     */
    Runnable backgroundCheckTask = new ActivityLifecycleRunnable(this);

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Starts false, so the first resume counts as entering the foreground; package-private, so
     * other classes in the package can read or change it.
     */
    boolean isForeground = false;

    private Handler handler = new Handler();


    @Override
    public void onActivityResumed(Activity activity) {
        AppMethodBeat.i(53577);
        currentActivity = activity;
        // The pending check is cancelled first, so a pause followed quickly by this resume is
        // treated as staying in the foreground.
        handler.removeCallbacks(backgroundCheckTask);
        if (!isForeground) {
            //run when back in foreground
            isForeground = true;
            sendAppStateBroadcast(isForeground);
            uploadLogOnLaunch();

        }
        AppMethodBeat.o(53577);

    }

    /**
     * Sends an implicit broadcast with a boolean extra named state; any receiver registered for
     * this action can get it.
     */
    final void sendAppStateBroadcast(boolean foreground){
        AppMethodBeat.i(53582);
        Intent intent = new Intent("com.intent.action.APP_STATE_CHANGED");
        intent.putExtra("state", foreground);
        context.sendBroadcast(intent);
        AppMethodBeat.o(53582);
    }


    @Override
    public void onActivityPaused(Activity activity) {
        AppMethodBeat.i(53587);
        // Example: activity A pauses at t=0 and B resumes at t=40 ms, so B's resume removes this
        // task before it can run at t=100.
        handler.postDelayed(backgroundCheckTask, 100);
        activityClass = activity.getClass();
        AppMethodBeat.o(53587);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }



    @Override
    public void onActivityDestroyed(Activity activity) {
        AppMethodBeat.i(53593);
        ActivityStack.getInstance().removeActivity(activity);
        AppMethodBeat.o(53593);
    }


    /**
     * Reads the log-upload preference on each call and starts an upload with argument 1 only when
     * it is enabled.
     */
    final void uploadLogOnBackground(){
        AppMethodBeat.i(53597);
        Boolean isUploadEnabled = PreferenceFactory.getService().getLogUploadEnabled().get();
        if (isUploadEnabled) {
            LogUploadManager.getInstance().startUploadLog(1);
        }
        AppMethodBeat.o(53597);
    }

    /**
     * Called only on the move to foreground; it passes 0 to startUploadLog, where
     * uploadLogOnBackground passes 1.
     */
    private void uploadLogOnLaunch() {
        AppMethodBeat.i(53601);
        Boolean isUploadEnabled = PreferenceFactory.getService().getLogUploadEnabled().get();
        if (isUploadEnabled) {
            LogUploadManager.getInstance().startUploadLog(0);
        }
        AppMethodBeat.o(53601);
    }


    /**
     * Returns the activity from the latest onActivityResumed, or null before any resume.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }


}

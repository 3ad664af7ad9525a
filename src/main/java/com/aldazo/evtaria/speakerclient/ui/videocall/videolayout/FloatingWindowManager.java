/*
 * Counts live call-screen activities so callers can ask whether one exists. init registers the
 * singleton with the Application once; after that each created TRTCVideoCallActivity raises
 * callScreens, each destroyed one lowers it, and isCallShowing reports a count above zero. Before
 * init nothing is counted, so isCallShowing returns false.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall.videolayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.aldazo.evtaria.speakerclient.ui.videocall.TRTCVideoCallActivity;

/**
 * Knows whether the call screen is up, so that a call push arriving during a call does not open a
 * second one; it watches the app's activities once initialised.
 */
public class FloatingWindowManager implements Application.ActivityLifecycleCallbacks {
    private static final FloatingWindowManager INSTANCE = new FloatingWindowManager();
    private Application application;
    /**
     * Created minus destroyed call activities since init; more than one may be live at once.
     */
    private int callScreens;

    public static FloatingWindowManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context argument is unused; the answer depends only on whether init has run.
     */
    public boolean isInitialized(Context context) {
        return application != null;
    }

    /**
     * Synchronized with the null check, so repeated calls register the callbacks only once;
     * getApplicationContext lets any Context be passed.
     */
    public synchronized void init(Context context) {
        if (application == null) {
            application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public boolean isCallShowing() {
        return callScreens > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof TRTCVideoCallActivity) {
            callScreens++;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof TRTCVideoCallActivity) {
            callScreens--;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

/*
 * Keeps one process-wide tracker that holds the application context and a weak reference to the
 * latest activity handed to setActivity, so that activity can still be garbage collected once
 * nothing else refers to it.
 */
package com.aldazo.evtaria.speakerclient.push.activity;

import android.app.Activity;
import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class ActivityTracker {
    private static ActivityTracker instance;
    private Context appContext;
    private WeakReference<Activity> activityRef;

    private ActivityTracker(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * The context from the first call is the one kept. Later calls return the same instance and
     * ignore their argument.
     */
    public static ActivityTracker getInstance(Context context) {
        AppMethodBeat.i(60833);
        if (instance == null) {
            instance = new ActivityTracker(context);
        }
        ActivityTracker activityTracker = instance;
        AppMethodBeat.o(60833);
        return activityTracker;
    }

    public void setActivity(Activity activity) {
        AppMethodBeat.i(60834);
        // Each call replaces the reference, so only the most recent activity is tracked.
        this.activityRef = new WeakReference<>(activity);
        AppMethodBeat.o(60834);
    }
}

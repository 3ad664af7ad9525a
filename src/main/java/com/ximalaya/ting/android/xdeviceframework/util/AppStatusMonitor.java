/*
 * Registered as lifecycle callbacks, it keeps two counters: activities created and not yet
 * destroyed, and activities started and not yet stopped. Listeners hear of the foreground when the
 * started count goes from 0 to 1, and of the background when it falls from 1 to 0, each time with
 * the activity that caused it. A copy-on-write list lets a listener remove itself while it is
 * being notified.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Counts the app's live Activities and tells listeners when it goes to the foreground or background. */
public class AppStatusMonitor implements Application.ActivityLifecycleCallbacks {

    public interface AppStatusListener {
        void onAppGoToForeground(Activity activity);

        void onAppGoToBackground(Activity activity);
    }

    /**
     * addListener refuses null and duplicates.
     */
    private final List<AppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private int activityCount;
    /**
     * Activities started and not yet stopped; isForeground is true while it is above 0.
     */
    private int startedCount;

    public void addListener(AppStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(AppStatusListener listener) {
        listeners.remove(listener);
    }

    public int getActivityCount() {
        return activityCount;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only a start from zero notifies. A starting takes it 0 to 1 and
        // notifies; B starting over A takes it 1 to 2 and does not.
        if (startedCount++ == 0) {
            for (AppStatusListener l : listeners) l.onAppGoToForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard stops the count going below 0 when a stop arrives without a start.
        if (startedCount > 0 && --startedCount == 0) {
            for (AppStatusListener l : listeners) l.onAppGoToBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityCount > 0) activityCount--;
    }
}

/*
 * Application lifecycle callbacks that count the activities currently between onStart and onStop;
 * only the started and stopped callbacks do any work. Listeners are told on the count's 0→1 and
 * 1→0 transitions. The object has to be registered with the Application before activities start,
 * otherwise it never counts the ones already running.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the app's started activities and tells listeners when the app goes to the foreground
 * (first started) or the background (last stopped).
 */
public class ActivityManagerDetacher implements Application.ActivityLifecycleCallbacks {

    public interface AppStatusListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Duplicate listeners are skipped, and the copy-on-write list lets a listener remove itself
     * while it is being notified.
     */
    private final List<AppStatusListener> mListeners = new CopyOnWriteArrayList<>();
    private int mAppCount;

    public void addAppStatusListener(AppStatusListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeAppStatusListener(AppStatusListener listener) {
        mListeners.remove(listener);
    }

    public int getAppCount() {
        return mAppCount;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the first started activity fires
        // onForeground: 0→1 notifies, 1→2 does not.
        if (mAppCount++ == 0) for (AppStatusListener listener : mListeners) listener.onForeground();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The >0 guard keeps a stop with no matching start from driving the count negative;
        // onBackground fires only when the count drops from 1 to 0.
        if (mAppCount > 0 && --mAppCount == 0) for (AppStatusListener listener : mListeners) listener.onBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

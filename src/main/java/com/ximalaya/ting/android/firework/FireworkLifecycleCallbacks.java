/*
 * Implements each Application.ActivityLifecycleCallbacks method with an empty body, so an instance
 * of it reacts to no activity event.
 */
package com.ximalaya.ting.android.firework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class FireworkLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Keeps a lock-guarded list of open smart-device activities and finishes them in bulk, optionally
 * sparing the H5 hub, which is recognised by its class's simple name. finish copies the list under
 * the class lock, then finishes and untracks each activity outside it.
 */
package com.sylador.ting.android.framework.smartdevice.manager.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart-device screens now open (BaseFragmentActivity2 adds and removes itself). The H5 hub
 * screen (SmartDeviceWebActivity) can be kept while the setup screens above it close.
 */
public class SmartActivityManager {
    private static final String WEB_ACTIVITY = "SmartDeviceWebActivity";
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // contains stops a screen that registers twice from being listed twice.
        if (activity != null && !ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    private static boolean isWeb(Activity activity) {
        return activity.getClass().getSimpleName().equals(WEB_ACTIVITY);
    }

    public static synchronized boolean hasSmartDeviceWebActivity() {
        return getSmartWebViewActivity() != null;
    }

    public static synchronized Activity getSmartWebViewActivity() {
        // Insertion order: the first hub opened and not yet finishing is returned.
        for (Activity activity : ACTIVITIES) {
            if (isWeb(activity) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every tracked screen, the caller's too. */
    public static void finishAll(Context context) {
        finish(context, false);
    }

    /** Finishes every tracked screen but the H5 hub. */
    public static void finishAllWithOutWebActivity(Context context) {
        finish(context, true);
    }

    private static void finish(Context context, boolean keepWeb) {
        List<Activity> copy;
        synchronized (SmartActivityManager.class) {
            // The loop works on a copy, since removeActivity and any activity callbacks that
            // remove themselves would otherwise change the list during iteration.
            copy = new ArrayList<>(ACTIVITIES);
        }
        for (Activity activity : copy) {
            // With keepWeb the hub is neither finished nor untracked; the isFinishing check skips
            // screens already closing.
            if (!(keepWeb && isWeb(activity)) && !activity.isFinishing()) {
                activity.finish();
            }
            if (!(keepWeb && isWeb(activity))) {
                removeActivity(activity);
            }
        }
        // The caller is finished too, even when it was never tracked, unless it is the hub being
        // kept.
        if (context instanceof Activity && !(keepWeb && isWeb((Activity) context)) && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}

package com.aldazo.evtaria.xmlogin.common.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The login module's live activities, oldest first: each registers in onCreate and leaves in onDestroy. */
public final class ActivityRegistry {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityRegistry() {
    }

    public static synchronized void register(Activity activity) {
        if (activity != null && !ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static synchronized void unregister(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** The newest live activity, or null. */
    public static synchronized Activity getTop() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }
}

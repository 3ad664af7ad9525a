package com.sdk.orion.ui.baselibrary.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Whether an Activity can still take UI work (finishing/destroyed, in front), and hiding its keyboard. */
public class UIUtil {

    public static boolean isActivityFinish(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when the activity is alive and its task's top activity is this one. */
    public static boolean isForeground(Activity activity) {
        if (isActivityFinish(activity)) return false;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) return false;
        return activity.getClass().getName().equals(tasks.get(0).topActivity.getClassName());
    }

    public static void hideKeyboard(Activity activity) {
        com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil.hideKeyboard(activity);
    }
}

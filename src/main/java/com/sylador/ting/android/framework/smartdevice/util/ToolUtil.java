package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * Small view and activity checks of the framework's pages.
 */
public class ToolUtil {

    /** The activity exists and is neither finishing nor destroyed. */
    public static boolean activityIsValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void removeGlobalOnLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }
}

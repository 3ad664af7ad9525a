package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Tablet sizing: a device whose smallest screen width is 600dp or more counts as a pad, and its
 * usable size is the activity window's current metrics.
 */
public class PadAdaptUtil {

    public static boolean isPad(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }
}

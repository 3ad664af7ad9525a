package com.sylador.ting.android.framework.smartdevice.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the running app for the smart-device screens.
 */
public class SmartAppUtils {

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }
}

package com.sdk.orion.ui.baselibrary.utils;

import android.os.Build;
import android.util.DisplayMetrics;

import com.sdk.orion.ui.baselibrary.BaseApp;

/**
 * Phone facts: screen size in pixels, brand, model, Android version.
 */
public class SystemUtil {

    /** The screen's metrics (widthPixels, heightPixels...), as every caller reads them. */
    public static DisplayMetrics getScreenSize() {
        return BaseApp.getAppContext().getResources().getDisplayMetrics();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

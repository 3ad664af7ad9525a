package com.sdk.orion.ui.baselibrary.utils;

import android.os.Build;
import android.util.DisplayMetrics;

import com.sdk.orion.ui.baselibrary.BaseApp;

/**
 * Phone facts: screen size in pixels, brand, model, Android version.
 */
public class SystemUtil {

    /** {width, height} in pixels. */
    public static int[] getScreenSize() {
        DisplayMetrics dm = BaseApp.getAppContext().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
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

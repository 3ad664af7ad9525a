/*
 * A thin pass-through to SystemUtil: each getter returns exactly what the matching SystemUtil
 * method returns.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.util.DisplayMetrics;

/** Phone facts for logs and dialog sizes. */
public class ScreenUtil {
    public static String getBrand() {
        return SystemUtil.getDeviceBrand();
    }

    public static String getModel() {
        return SystemUtil.getSystemModel();
    }

    public static String getPhoneVersion() {
        return SystemUtil.getSystemVersion();
    }

    /**
     * The metrics come from the application context, not from any one window.
     */
    public static DisplayMetrics getDisplayMetrics() {
        return SystemUtil.getScreenSize();
    }
}

/*
 * Reads brand, model and Android release from android.os.Build, and display metrics from the
 * application context's resources.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.os.Build;
import android.util.DisplayMetrics;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

/** Phone facts for logs and reports. */
public class SystemUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Goes through SpeakerApp.getAppContext(), so it works only once that call returns a context.
     */
    public static DisplayMetrics getScreenSize() {
        return SpeakerApp.getAppContext().getResources().getDisplayMetrics();
    }
}

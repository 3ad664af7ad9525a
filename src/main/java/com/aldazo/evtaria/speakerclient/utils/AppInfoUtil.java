package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version name (for user agents and version checks). */
public class AppInfoUtil {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

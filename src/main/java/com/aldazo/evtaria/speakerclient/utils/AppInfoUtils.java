package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

/** The version name under the name the web pages' user agent code uses. */
public class AppInfoUtils {
    public static String getAppVersion(Context context) {
        return AppInfoUtil.getVersionName(context);
    }
}

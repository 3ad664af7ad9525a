/*
 * Names the vendor system from system properties and the build display string, checking MIUI, then
 * EMUI, then Flyme.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** Which vendor system the phone runs: "sys_miui", "sys_emui", "sys_flyme" or "sys_other". */
public class OSHelper {
    public static String getSystem() {
        if (!TextUtils.isEmpty(prop("ro.miui.ui.version.name"))) {
            return "sys_miui";
        }
        if (!TextUtils.isEmpty(prop("ro.build.version.emui"))) {
            return "sys_emui";
        }
        // Flyme is detected by the word flyme in Build.DISPLAY, compared in lower case.
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return "sys_flyme";
        }
        return "sys_other";
    }

    /**
     * SystemProperties is reached by reflection. Any failure returns null, which TextUtils.isEmpty
     * treats the same as an absent property.
     */
    private static String prop(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}

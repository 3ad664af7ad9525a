package com.sdk.orion.ui.baselibrary.report;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** The phone's ROM (MIUI, EMUI or plain Android) and its version, for the report environment. */
public class PhoneOSUtil {

    public static class Data {
        private final String os;
        private final String ver;

        Data(String os, String ver) {
            this.os = os;
            this.ver = ver;
        }

        public String getOs() { return os; }
        public String getVer() { return ver; }
    }

    public static Data getData() {
        String miui = getProp("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(miui)) return new Data("miui", miui);
        String emui = getProp("ro.build.version.emui");
        if (!TextUtils.isEmpty(emui)) return new Data("emui", emui);
        return new Data("android", Build.VERSION.RELEASE);
    }

    private static String getProp(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Throwable e) {
            return "";
        }
    }
}

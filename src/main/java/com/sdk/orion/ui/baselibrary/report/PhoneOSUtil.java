package com.sdk.orion.ui.baselibrary.report;

import android.os.Build;

/**
 * The phone's system build (maker's ROM name and its version) for reports.
 */
public class PhoneOSUtil {

    public static class Data {
        private final String os;
        private final String ver;

        Data(String os, String ver) {
            this.os = os;
            this.ver = ver;
        }

        public String getOs() {
            return os;
        }

        public String getVer() {
            return ver;
        }
    }

    public static Data getData() {
        return new Data(Build.MANUFACTURER, Build.DISPLAY);
    }
}

package com.aldazo.evtaria.speakerclient.report;

import android.os.Build;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.utils.RomUtils;

/** The phone's ROM (MIUI, EMUI or plain Android) and its version, for the report environment. */
class PhoneOSUtil {

    static class Data {
        private final String os;
        private final String ver;

        Data(String os, String ver) {
            this.os = os;
            this.ver = ver;
        }

        String getOs() { return os; }
        String getVer() { return ver; }
    }

    static Data getData() {
        String rom = RomUtils.getRomType();
        if (RomUtils.ROM_TYPE_SYS_MIUI_KEY.equals(rom)) {
            return new Data("miui", RomUtils.getSystemProperty("ro.miui.ui.version.name", ""));
        }
        if (RomUtils.ROM_TYPE_SYS_EMUI_KEY.equals(rom)) {
            return new Data("emui", RomUtils.getSystemProperty("ro.build.version.emui", ""));
        }
        return new Data(TextUtils.isEmpty(rom) ? "android" : rom, Build.VERSION.RELEASE);
    }
}

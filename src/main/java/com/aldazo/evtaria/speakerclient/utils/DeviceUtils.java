/*
 * Static device helpers read platform settings and screen configuration through the application's
 * global instance or context. They also open the system Wi-Fi settings screen from a given
 * activity and match device names against fixed substrings.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

public class DeviceUtils {
    @SuppressLint("HardwareIds")
    public static String getIMEI() {
        return "";
    }

    /**
     * Reads the ID through SpeakerApp.mAppInstance, so the application instance must already be set.
     */
    public static String getDeviceId(){
        return Settings.System.getString(SpeakerApp.mAppInstance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the smallest width in dp of the current configuration, so it stays the same in
     * portrait and landscape.
     */
    public static int getSmallestScreenWidthDp() {
        Configuration config = SpeakerApp.getAppContext().getResources().getConfiguration();
        return config.smallestScreenWidthDp;
    }

    public static void jumpToWifiSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * The substring checks are case-sensitive and accept only the listed capitalisations:
     * "myNano1" returns true while "NANO" returns false, and a null name throws
     * NullPointerException.
     */
    public static boolean isNameNano(String name) {
        return name.contains("Nano") || name.contains("nano")||name.contains("Yami") || name.contains("yami");
    }
}

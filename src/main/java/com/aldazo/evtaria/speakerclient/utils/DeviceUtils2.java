/*
 * Static device helpers: device id lookups through ConfigHolder, the smallest screen width of the
 * app configuration, and a launcher for the system Wi-Fi settings screen.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.util.ConfigHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DeviceUtils2 {

    /**
     * Returns an empty string whatever the device.
     */
    @SuppressLint("HardwareIds")
    public static String getEmptyDeviceId() {
        return "";
    }

    public static String getDeviceIdOfApp() {
        AppMethodBeat.i(126500);
        // Reads the id with the global BaseApplication instance as context; unlike getDeviceId, an
        // IllegalStateException here is not caught.
        String result = ConfigHolder.getInstance().getValue(BaseApplication.mAppInstance);
        AppMethodBeat.o(126500);
        return result;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context appContext) {
        AppMethodBeat.i(126512);
        String deviceId = "";
        // If ConfigHolder throws IllegalStateException, the trace is printed and the empty default
        // is returned.
        try {
            deviceId = ConfigHolder.getInstance().getValue(appContext);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        String result = deviceId;
        AppMethodBeat.o(126512);
        return result;
    }


    public static int getSmallestScreenWidthDp() {
        AppMethodBeat.i(126501);
        // smallestScreenWidthDp is in dp and stays the same in either orientation.
        int i = SpeakerApp.getAppContext().getResources().getConfiguration().smallestScreenWidthDp;
        AppMethodBeat.o(126501);
        return i;
    }

    public static void openWifiSettings(Activity activity) {
        AppMethodBeat.i(126503);
        // Started from the given Activity, so the intent needs no new-task flag.
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        AppMethodBeat.o(126503);
    }
}

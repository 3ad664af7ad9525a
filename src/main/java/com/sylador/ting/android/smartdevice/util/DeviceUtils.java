/*
 * Small static helpers for device identity and display: reading an ID value from ConfigHolder,
 * getting the smallest screen width in dp, classifying device names by substrings, and opening the
 * system Wi-Fi settings screen. The three name checks are case-sensitive substring tests. isName
 * accepts exactly the union of what isNameNano and isNameXYCD accept.
 */
package com.sylador.ting.android.smartdevice.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.util.ConfigHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DeviceUtils {
    public static String getAndroidId(Context context) {
        AppMethodBeat.i(86446);

        String androidId;
        try {
            // Only IllegalStateException is caught and turned into ""; any other exception from
            // ConfigHolder reaches the caller.
            androidId = ConfigHolder.getInstance().getValue(context);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            AppMethodBeat.o(86446);
            return "";
        }

        AppMethodBeat.o(86446);
        return androidId;
    }

    public static int getSmallestScreenWidthDp() {
        AppMethodBeat.i(86431);
        // Reads from the application instance rather than a passed Context, so
        // BaseApplication.mAppInstance must be set before this is called.
        int smallestScreenWidthDp = BaseApplication.mAppInstance.getResources().getConfiguration().smallestScreenWidthDp;
        AppMethodBeat.o(86431);
        return smallestScreenWidthDp;
    }

    public static boolean isName(String name) {
        AppMethodBeat.i(86437);
        boolean result;
        // Example: "Yami Speaker" matches, but "YAMI" does not, because matching is
        // case-sensitive. A null name throws NullPointerException.
        if (name.contains("Nano") || name.contains("XYCD") || name.contains("nano") || name.contains("Yami") || name.contains("yami") || name.contains("SYLADOR")) {
            result = true;
        } else {
            result = false;
        }

        AppMethodBeat.o(86437);
        return result;
    }

    public static boolean isNameNano(String name) {
        AppMethodBeat.i(86438);
        boolean result;
        if (name.contains("Nano") || name.contains("nano") || name.contains("Yami") || name.contains("yami")) {
            result = true;
        } else {
            result = false;
        }

        AppMethodBeat.o(86438);
        return result;
    }

    public static boolean isNameXYCD(String name) {
        AppMethodBeat.i(86441);
        boolean result;
        if (name.contains("XYCD") || name.contains("SYLADOR")) {
            result = true;
        } else {
            result = false;
        }

        AppMethodBeat.o(86441);
        return result;
    }

    public static void jumpToWifiSettings(Activity activity) {
        AppMethodBeat.i(86433);
        // Nothing checks that a settings activity exists; startActivity throws
        // ActivityNotFoundException if no activity handles the action.
        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        AppMethodBeat.o(86433);
    }
}

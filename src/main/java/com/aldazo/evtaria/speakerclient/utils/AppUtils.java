package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AppUtils {

    /**
     * Returns "" instead of throwing when the package lookup fails.
     */
    public static String getAppVersionName() {
        AppMethodBeat.i(127142);
        String versionName;
        try {
            versionName = SpeakerApp.getAppContext().getPackageManager().getPackageInfo(SpeakerApp.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(127142);
            return "";
        }
        AppMethodBeat.o(127142);
        return versionName;
    }

    /**
     * Opens the dialer with the number filled in, without placing the call.
     */
    public static void dialPhone(Context context, String phone) {
        AppMethodBeat.i(127143);
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // NEW_TASK lets a non-Activity context start the dialer.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A missing dialer or any other failure is only logged.
            AppLogger.error("PublicMethod", "try to call failed!");
        }
        AppMethodBeat.o(127143);
    }

}

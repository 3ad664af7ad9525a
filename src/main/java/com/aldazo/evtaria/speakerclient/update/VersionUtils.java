/*
 * Version helpers for the update check: isNewerVersion compares a server version string with the
 * installed versionCode from getVersionCode, and getOsVersion returns Build.VERSION.RELEASE.
 */
package com.aldazo.evtaria.speakerclient.update;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VersionUtils {

    public static boolean isNewerVersion(String target) {
        AppMethodBeat.i(126028);
        // The installed code becomes three dot-separated parts, for example 12 gives "12.0.0", so
        // only a target with three parts or with no dot can compare.
        String v1= getVersionCode()+".0.0";
        String v2=target;
        if (v1 == null || v2 == null || v1.isEmpty() || v2.isEmpty()) {
            AppMethodBeat.o(126028);
            return false;
        }

        // A bare number is padded the same way: "13" becomes "13.0.0" and beats "12.0.0" on the
        // first part, while "1.2" keeps two parts and returns false.
        if (!v2.contains(".")) {
            v2 = v2 + ".0.0";
        }


        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");

        if (parts1 == null || parts2 == null || parts1.length != parts2.length) {
            AppMethodBeat.o(126028);
            return false;
        }

        for (int i = 0; i < parts1.length; i++) {

            long part1;
            long part2;

            try {
                // A part that is not a number, or is too large for a long, makes the whole
                // comparison false.
                part1 = Long.parseLong(parts1[i]);

            } catch (NumberFormatException e) {

                AppMethodBeat.o(126028);
                return false;
            }

            try {
                part2 = Long.parseLong(parts2[i]);

            } catch (NumberFormatException e) {

                AppMethodBeat.o(126028);
                return false;
            }


            // The first differing part decides: "12.0.1" beats "12.0.0" at the last part, and
            // equal versions fall through to false.
            if (part2 > part1) {
                AppMethodBeat.o(126028);
                return true;
            }
            if (part2 < part1) {
                AppMethodBeat.o(126028);
                return false;
            }
        }
        AppMethodBeat.o(126028);

        return false;


    }

    public static int getVersionCode() {

        AppMethodBeat.i(126026);
        PackageInfo pkgInfo;

        try {
            pkgInfo = SpeakerApp.getAppContext().getPackageManager().getPackageInfo(SpeakerApp.getAppContext().getPackageName(), 0);
        } catch (Throwable t) {
            // If the lookup fails, an empty PackageInfo gives versionCode 0, so any three-part
            // target above "0.0.0" counts as newer.
            pkgInfo = new PackageInfo();
        }
        int code = pkgInfo.versionCode;
        AppMethodBeat.o(126026);
        return code;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}

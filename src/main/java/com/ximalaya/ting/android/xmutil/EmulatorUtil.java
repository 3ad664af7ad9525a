/*
 * Decides whether the app runs in an emulator. Known system property values are checked first,
 * then well-known Build field values, and the first hit returns true. Any exception from either
 * check is caught and treated as not an emulator.
 */
package com.ximalaya.ting.android.xmutil;

import android.os.Build;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class EmulatorUtil {
    private static boolean checkBuildIsEmulator() throws Exception {
        AppMethodBeat.i(4026);
        // The fingerprint must contain "vbox" in any case, or equal "sdk" as a whole. The later
        // tests match substrings or exact values of the model, manufacturer, product, hardware and
        // brand.
        if (Build.FINGERPRINT.toLowerCase().contains("vbox") || Build.FINGERPRINT.equalsIgnoreCase("sdk")) {
            AppMethodBeat.o(4026);
            return true;
        }

        if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")) {
            AppMethodBeat.o(4026);
            return true;
        }

        if (Build.MANUFACTURER.contains("Genymotion")) {
            AppMethodBeat.o(4026);
            return true;
        }

        if (Build.PRODUCT.contains("google_sdk")) {
            AppMethodBeat.o(4026);
            return true;
        }

        if (Build.HARDWARE.equalsIgnoreCase("goldfish")) {
            AppMethodBeat.o(4026);
            return true;
        }

        if (Build.BRAND.equalsIgnoreCase("generic")) {
            AppMethodBeat.o(4026);
            return true;
        }

        AppMethodBeat.o(4026);
        return false;
    }

    private static String getSystemProperty(String propName) {
        AppMethodBeat.i(4017);
        // A null value here makes the contains/equals calls in isSystemPropertyEmulator throw, and
        // isEmulator then catches the exception and returns false.
        String property = BuildProperties.getSystemProperty(propName);
        AppMethodBeat.o(4017);
        return property;
    }

    public static boolean isEmulator() {
        AppMethodBeat.i(4030);
        try {
            if (isSystemPropertyEmulator()) {
                AppMethodBeat.o(4030);
                return true;
            }

            if (checkBuildIsEmulator()) {
                AppMethodBeat.o(4030);
                return true;
            }

            AppMethodBeat.o(4030);
            return false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(4030);
        return false;
    }

    private static boolean isSystemPropertyEmulator() throws Exception {
        AppMethodBeat.i(4021);
        // All three properties are read before combining, so a failing read throws even if an
        // earlier one matched. ro.kernel.qemu must be exactly "1".
        boolean goldfish = EmulatorUtil.getSystemProperty("ro.hardware").contains("goldfish");
        boolean emu = "1".equals(EmulatorUtil.getSystemProperty("ro.kernel.qemu"));
        boolean sdk = (EmulatorUtil.getSystemProperty("ro.product.model")).equals("sdk");

        boolean result = goldfish || emu || sdk;
        AppMethodBeat.o(4021);
        return result;
    }
}

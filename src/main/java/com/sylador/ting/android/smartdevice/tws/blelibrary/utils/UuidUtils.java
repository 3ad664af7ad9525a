package com.sylador.ting.android.smartdevice.tws.blelibrary.utils;

/**
 * Bluetooth SIG short UUIDs to their full form on the Bluetooth base UUID.
 */
public class UuidUtils {

    private static final String BASE_SUFFIX = "-0000-1000-8000-00805f9b34fb";

    /** "AA62" gives "0000aa62-0000-1000-8000-00805f9b34fb". */
    public static String uuid16To128(String uuid16) {
        String hex = uuid16.toLowerCase();
        while (hex.length() < 8) {
            hex = "0" + hex;
        }
        return hex + BASE_SUFFIX;
    }
}

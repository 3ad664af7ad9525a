/*
 * Computes MD5 digests and returns them as 32-character lowercase hex strings. Both public methods
 * hash their input and pass the digest to toHex. Both return null instead of throwing when the
 * input is null or hashing fails.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5String(String text) {
        AppMethodBeat.i(126770);
        try {
            // Any failure, including a null text, returns null instead of throwing.
            MessageDigest instance = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            instance.update(text.getBytes());
            String hex = toHex(instance.digest());
            AppMethodBeat.o(126770);
            return hex;
        } catch (Exception e) {
            AppMethodBeat.o(126770);
            return null;
        }
    }

    /**
     * Returns null for a null array. Otherwise each byte becomes two hex digits, high nibble
     * first.
     */
    private static String toHex(byte[] bytes) {
        AppMethodBeat.i(126772);
        if (bytes == null) {
            AppMethodBeat.o(126772);
            return null;
        }
        // Two characters per byte: a 16-byte MD5 digest gives 32 characters.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking before the shift removes sign extension. Byte -91 (0xA5) gives (-91 & 240)
            // >>> 4 = 10, which is 'a', and -91 & 15 = 5, so the pair is "a5".
            sb.append("0123456789abcdef".charAt((b & 240) >>> 4));
            sb.append("0123456789abcdef".charAt(b & 15));
        }
        String hex = sb.toString();
        AppMethodBeat.o(126772);
        return hex;
    }

    public static String md5Bytes(byte[] bytes) {
        AppMethodBeat.i(126774);
        // A null array is checked up front and returns null without touching MessageDigest.
        if (bytes == null) {
            AppMethodBeat.o(126774);
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("md5");
            instance.update(bytes);
            String hex = toHex(instance.digest());
            AppMethodBeat.o(126774);
            return hex;
        } catch (Exception e) {
            AppMethodBeat.o(126774);
            return null;
        }
    }
}

package com.sylador.ting.android.smartdevice.tws.util;

/**
 * Firmware versions "major.minor.patch". On the wire (0x91 answer, 0x92 order) a version is four
 * bytes: patch, minor, major, 0.
 */
public final class TWSVersionUtils {

    private TWSVersionUtils() {
    }

    /** Positive when v1 is newer than v2, 0 when equal, negative when older; parts compare as numbers. */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }

    /** "1.2.3" gives {3, 2, 1, 0}. */
    public static byte[] getVersionBytes(String version) {
        String[] parts = version.split("\\.");
        byte[] out = new byte[4];
        for (int i = 0; i < Math.min(parts.length, 3); i++) {
            out[2 - i] = (byte) parse(parts[i]);
        }
        return out;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

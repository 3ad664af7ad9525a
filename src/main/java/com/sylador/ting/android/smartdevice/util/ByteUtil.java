package com.sylador.ting.android.smartdevice.util;

/** Bytes as hex text for the story machine's BLE logs. */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** Lower-case hex, two digits a byte; "" for null. */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}

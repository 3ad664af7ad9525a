package com.sdk.device.data;

/** Text checks of the device data helpers. */
public class ByteUtil {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}

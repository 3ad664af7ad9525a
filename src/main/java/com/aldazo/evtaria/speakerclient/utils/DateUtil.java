package com.aldazo.evtaria.speakerclient.utils;

/** The app's name for the SDK's date helper, plus the one-argument date format some callers use. */
public class DateUtil extends com.sdk.orion.ui.baselibrary.utils.DateUtil {
    /** yyyy-MM-dd of a millisecond timestamp */
    public static String formatDate(long timestamp) {
        return formatDate(timestamp, "yyyy-MM-dd");
    }
}

package com.sdk.orion.lib.myalarm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a moment (milliseconds) with a date pattern, e.g. "HH" gives the hour 00..23. */
public class TimeUtils {

    public static String getFormattedTime(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}

/*
 * Formats the current time, or a given epoch-millisecond time, with a pattern, and pads hour or
 * minute numbers to two digits. Each call builds its own SimpleDateFormat with the default locale
 * and time zone.
 */
package com.aldazo.evtaria.speakerclient.utils;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class TimeUtils {

    /**
     * Patterns for the format argument; YEAR_SECOND uses underscores instead of colons between the
     * time fields.
     */
    public static final String YEAR_SECOND = "yyyy-MM-dd_HH_mm_ss_SSS";
    public static final String YEAR_DAY = "yyyy-MM-dd";
    public static final String HOUR = "HH";
    public static final String MIN = "mm";

    /**
     * 返回按格式化后的当前时间
     */
    public static String getFormattedTime(String format) {
        long milliseconds = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(milliseconds);
        return sdf.format(calendar.getTime());
    }

    public static String getFormattedTime(String format, long time) {
        long milliseconds = time;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(milliseconds);
        return sdf.format(calendar.getTime());
    }

    /**
     * Only the time <= 9 test decides the padding: 7 becomes "07" and 12 stays "12". A negative
     * value also gets the prefix, so -3 becomes "0-3".
     */
    public static String getNotDisturbDisplayTime(int time) {
        String showString;
        if (time <= 9) {
            showString = "0" + time;
        } else {
            showString = String.valueOf(time);
        }
        return showString;
    }
}

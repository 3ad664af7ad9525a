package com.sdk.orion.ui.baselibrary.utils;

import java.util.Calendar;

/**
 * Clock helpers of the SDK screens.
 */
public class DateUtils {

    /** Now in epoch milliseconds, as text (the voiceprint pages' report times). */
    public static String getDatetimeMills() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static int getCurrentHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTimeInMillis(millis1);
        b.setTimeInMillis(millis2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String secToTime(int seconds) {
        if (seconds <= 0) return "00:00";
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}

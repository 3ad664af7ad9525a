/*
 * Time helpers for the Ximalaya screens: track lengths as minutes and seconds, publish times as
 * relative or calendar text, a double-tap guard shared across all callers, and millisecond text as
 * a date.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

    public static String formatDuration(long duration) {
        AppMethodBeat.i(122391);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // UTC keeps the millisecond count from being shifted by the device zone. Only minutes and
        // seconds are printed, so 3,725,000 ms (1 h 2 min 5 s) shows as "02:05".
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = sdf.format(new Date(duration));
        AppMethodBeat.o(122391);
        return format;
    }

    public static String formatPublishTime(long trackPublishTime) {
        AppMethodBeat.i(122390);
        long s = System.currentTimeMillis();

        // A time of zero or less, or one later than now, is handed to
        // TextFormatUtil.formatYearMonth instead of being compared with the clock.
        if (trackPublishTime <= 0 || s < trackPublishTime) {
            String yearMonthText = TextFormatUtil.formatYearMonth(trackPublishTime);
            AppMethodBeat.o(122390);
            return yearMonthText;
        }
        // Whole seconds since publishing; dd counts full 24-hour periods, not calendar days.
        long lt = (s - trackPublishTime) / 1000;
        long mm = lt / (30 * 24 * 60 * 60);
        long dd = lt / (24 * 60 * 60);
        long hh = lt / (60 * 60);
        long mn = lt / 60;
        // Two or more full days give the calendar date in the device zone; for example, 50 hours
        // ago gives dd = 2 and a "yyyy-MM-dd" date.
        if (dd >= 2) {
            String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(trackPublishTime));
            AppMethodBeat.o(122390);
            return format;
        } else if (dd >= 1) {
            AppMethodBeat.o(122390);
            return ("昨天");
        } else {
            AppMethodBeat.o(122390);
            return ("今天");
        }
    }

    /**
     * Shared by every caller of isFastClick; it starts at 0, so the first call after boot is never
     * fast.
     */
    private static long lastClickTime;

    /** True when called again within 500 ms of the previous call (a double tap). */
    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // The time is updated on every call, fast or not, so a steady run of taps each under 500
        // ms apart all count as fast.
        lastClickTime = now;
        return fast;
    }

    /** A time in milliseconds (as text) as a date, e.g. "2024-05-01"; other text comes back as is. */
    public static String getStrTime(String millis) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            // Long.parseLong also throws NumberFormatException for null, so null input returns
            // null.
            return millis;
        }
    }
}

/*
 * Static helpers that read calendar fields from epoch milliseconds, format epoch or elapsed
 * milliseconds as text, and debounce repeated taps. The field getters use the device's default
 * zone through Calendar, while the two shared formatters are pinned to UTC so a millisecond count
 * prints as elapsed time. isRepeatWithin and isDoubleClick share one lastClickTime, so a call to
 * either resets the window the other measures.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {

    /**
     * With UTC, 3_725_000 ms formats as 01:02:05 here, while minuteSecondFormat gives 02:05 and
     * drops the hour.
     */
    public final static SimpleDateFormat timeFormat;
    public final static SimpleDateFormat minuteSecondFormat;

    static {
        AppMethodBeat.i(122555);
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        minuteSecondFormat = new SimpleDateFormat("mm:ss");
        // Both format durations, so no zone offset may shift them.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        minuteSecondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        AppMethodBeat.o(122555);
    }

    /**
     * 获取日
     */
    public static int getDayOfMonth(long time) {
        AppMethodBeat.i(122529);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int result = calendar.get(Calendar.DAY_OF_MONTH);
        AppMethodBeat.o(122529);
        return result;
    }

    /**
     * 获取时
     */
    public static int getHourOfDay(long time) {
        AppMethodBeat.i(122530);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int result = calendar.get(Calendar.HOUR_OF_DAY);
        AppMethodBeat.o(122530);
        return result;
    }

    /**
     * 获取月
     */
    public static int getMonthOfYear(long time) {
        AppMethodBeat.i(122527);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, so January returns 0 and December 11.
        int result = calendar.get(Calendar.MONTH);
        AppMethodBeat.o(122527);
        return result;
    }

    /**
     * 获取分钟
     */
    public static int getMinuteOfHour(long time) {
        AppMethodBeat.i(122532);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int result = calendar.get(Calendar.MINUTE);
        AppMethodBeat.o(122532);
        return result;
    }


    /**
     * Starts at 0, so the first call of either debounce method sees a gap as large as the current
     * epoch time and returns false.
     */
    private static long lastClickTime;

    public static boolean isRepeatWithin(long mm) {
        AppMethodBeat.i(122542);
        long curClickTime = System.currentTimeMillis();
        long time = curClickTime - lastClickTime;
        // The timestamp is updated even when the call counts as a repeat, so a steady run of taps
        // each closer than mm keeps returning true.
        boolean rep = time < mm;
        lastClickTime = curClickTime;
        AppMethodBeat.o(122542);
        return rep;
    }

    /**
     * 是否连续快速点击
     */
    public static boolean isDoubleClick() {
        AppMethodBeat.i(122540);
        boolean flag;
        long curClickTime = System.currentTimeMillis();
        // Same rule as isRepeatWithin with a fixed 500 ms window.
        if ((curClickTime - lastClickTime) < 500) {
            flag = true;
        } else
            flag = false;
        lastClickTime = curClickTime;
        AppMethodBeat.o(122540);
        return flag;
    }

    public static String formatDate(String date) {
        AppMethodBeat.i(122545);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        // The string must be a decimal epoch-millisecond value, otherwise NumberFormatException is
        // thrown; the date is rendered in the default zone.
        long lcc = Long.parseLong(date);
        String aa = simpleDate.format(new Date(lcc));
        AppMethodBeat.o(122545);
        return aa;
    }

    public static String formatDateWith(long duration, SimpleDateFormat format) {
        AppMethodBeat.i(122551);
        // Pass timeFormat or minuteSecondFormat to render a duration; any other format renders the
        // value as an instant in that format's own zone.
        String result = format.format(new Date(duration));
        AppMethodBeat.o(122551);
        return result;
    }
}

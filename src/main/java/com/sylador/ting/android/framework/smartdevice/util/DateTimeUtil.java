/*
 * Stateless helpers for dates and times: formatting with a pattern, Chinese hour/minute/second
 * duration text, whole-day gaps, a same-day check, seconds to the next minute and day-of-week
 * lookups. Each call builds its own SimpleDateFormat or Calendar, which use the default locale and
 * time zone.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    public static String date2String(Date date, String pattern) {
        AppMethodBeat.i(32633);
        // A new formatter each call; an invalid pattern makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String result = format.format(date);
        AppMethodBeat.o(32633);
        return result;
    }

    public static String long2String(long timestamp, String pattern) {
        AppMethodBeat.i(32634);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // DateFormat.format(Object) takes the boxed long as epoch milliseconds.
        String result = format.format(timestamp);
        AppMethodBeat.o(32634);
        return result;
    }

    /**
     * 获取时长
     */
    public static String getDurationInString(long duration) {
        // Input is milliseconds, and leftover milliseconds are dropped. For example, 3725000 gives
        // 3725 s, which is 1 hour, 2 minutes and 5 seconds, so "1时2分5秒". Leading zero units are
        // left out, and a non-zero value under 1000 gives "0秒" through the last branch.
        AppMethodBeat.i(32642);
        if (duration == 0) {
            String result = "0秒";
            AppMethodBeat.o(32642);
            return result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        long tempValue = duration / 1000;
        long hours = tempValue / 3600;
        tempValue = tempValue - 3600 * hours;
        long minutes = tempValue / 60;
        long secondsValue = tempValue - 60 * minutes;
        if (hours != 0) {
            stringBuilder.append(hours).append("时").append(minutes).append("分").append(secondsValue).append("秒");
        } else {
            if (minutes != 0) {
                stringBuilder.append(minutes).append("分").append(secondsValue).append("秒");
            } else {
                stringBuilder.append(secondsValue).append("秒");
            }
        }
        String result = stringBuilder.toString();
        AppMethodBeat.o(32642);
        return result;
    }

    /**
     * 过去了几天
     */
    public static long calDiffDay(long dataline){
        // Whole days since the millisecond timestamp, truncated toward zero: 36 hours ago gives 1.
        // The day length 86,400,000 fits in an int, so the multiplication does not overflow.
        AppMethodBeat.i(32645);
        long currentTime = System.currentTimeMillis();
        long tmp = currentTime - dataline;
        long daySecond = 1000 * 60 * 60 * 24;
        long result = tmp/daySecond;
        AppMethodBeat.o(32645);
        return result;
    }

    /**
     * 是否已是另一天
     */
    public static boolean isAnotherDay(long dataline){
        //没有数据，每天都是新的一天
        AppMethodBeat.i(32648);
        // Compares year, month and day-of-month in the default time zone; a timestamp from 23:59
        // yesterday and now at 00:01 counts as another day.
        if(dataline == 0){
            AppMethodBeat.o(32648);
            return true;
        }

        Calendar calendar = Calendar.getInstance();
        Calendar datelineCal = Calendar.getInstance();
        datelineCal.setTime(new Date(dataline));
        if(calendar.get(Calendar.YEAR) != datelineCal.get(Calendar.YEAR)){
            AppMethodBeat.o(32648);
            return true;
        }
        if(calendar.get(Calendar.MONTH) != datelineCal.get(Calendar.MONTH)){
            AppMethodBeat.o(32648);
            return true;
        }
        if(calendar.get(Calendar.DAY_OF_MONTH) != datelineCal.get(Calendar.DAY_OF_MONTH)){
            AppMethodBeat.o(32648);
            return true;
        }
        AppMethodBeat.o(32648);
        return false;


    }

    /**
     * 当前时间到 下一分钟的时间差 单位 s
     */
    public static long nextMinuteDiffSecond(long currentTime) {
        // Works in whole seconds. For example, 125000 ms is 125 s, the next minute is (2+1)*60 =
        // 180, so 55 is returned. On an exact minute such as 120000 it returns 60, not 0.
        long current = currentTime/(1000);
        long next = (current/60 + 1)*60;
        return next - current;
    }

    /**
     * Always returns 1 (Monday) to 7 (Sunday) for the current moment.
     */
    public static int getDayOfWeek() {
        AppMethodBeat.i(32651);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));

        // Calendar reports Sunday as 1 and Saturday as 7 whatever day the locale starts the week
        // on. This shifts to Monday 1 through Sunday 7, e.g. Sunday 1 becomes 0, then 7.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        //周一到周日对应1-7
        dayOfWeek = dayOfWeek -1;
        if(dayOfWeek == 0 ) {
            dayOfWeek = 7;
        }
        AppMethodBeat.o(32651);
        return dayOfWeek;
    }

    /**
     * 根据日期取得对应周几=
     */
    public static String getWeekOfDate(Date date) {
        // DAY_OF_WEEK 1..7 maps to index 0..6, so the array starts on Sunday; the guard keeps the
        // index at 0 or more.
        AppMethodBeat.i(32638);
        String[] weekDaysName = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 一周的第几天
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        String result = weekDaysName[w];
        AppMethodBeat.o(32638);
        return result;
    }
    /**
     * 根据日期取得对应周几=
     */
    public static String getWeekOfDate2(Date date) {
        // Same mapping as getWeekOfDate, with the short "周" names.
        AppMethodBeat.i(32639);
        String[] weekDaysName = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 一周的第几天
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        String result = weekDaysName[w];
        AppMethodBeat.o(32639);
        return result;
    }

}

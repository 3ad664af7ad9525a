/*
 * Converts timestamps, second counts and date strings into day counts, clock-style durations and
 * Chinese age, countdown and relative-time labels, and builds Calendar-based month boundaries and
 * same-day checks. Every method reads the device clock and default time zone through
 * System.currentTimeMillis, Calendar or SimpleDateFormat. Each call makes its own Calendar or
 * formatter, so the methods share no state. Outside the Calendar-based methods, a day is a fixed
 * 86400000 ms, a month 30 days and a year 365 days. isToday delegates to isSameDay, and the other
 * methods stand alone.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * These are millisecond sizes used by formatTime, getTimeLeftByDay and toSimpleTimePoint;
     * other methods write 86400000 inline for a day.
     */
    public static final long ONE_HOUR = 3600000;
    public static final long ONE_MINUTE = 60000;
    public static final long ONE_SECOND = 1000;

    public static long calDiffDay(long timeMillis) {
        AppMethodBeat.i(66809);
        long elapsed = System.currentTimeMillis() - timeMillis;
        // 86400000 ms is one day, and the division truncates. So 47 hours gives 1, and a future
        // timeMillis gives 0 or a negative count.
        long days = elapsed / 86400000;
        AppMethodBeat.o(66809);
        return days;
    }

    /**
     * Minutes are not folded into hours, and leftover milliseconds are dropped. So 3725000 ms
     * gives 62 minutes and 5 seconds, or "62:05", and 65000 gives "01:05".
     */
    public static String formatTime(long millis) {
        AppMethodBeat.i(66800);
        String minutes = "" + (millis / ONE_MINUTE);
        String seconds = "" + ((millis % ONE_MINUTE) / ONE_SECOND);
        // Only one zero is ever added, so a minute count of 100 or more prints in full, as in
        // "125:00".
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }
        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        String time = minutes + ":" + seconds;
        AppMethodBeat.o(66800);
        return time;
    }

    /**
     * Days show only below one year. From one year on, only years and months show. Exactly 30
     * days with no months gives "满月". Negative years or months give "".
     */
    public static String getBabyBirthday(int years, int months, int days) {
        AppMethodBeat.i(66838);
        StringBuilder sb = new StringBuilder();
        // With no years or months the day count shows alone, so (0, 0, 12) gives "12天" and (0, 0,
        // 0) gives "0天".
        if (years == 0 && months == 0) {
            if (days == 30) {
                sb.append("满月");
            } else {
                sb.append(days);
                sb.append("天");
            }
        }
        // (0, 2, 0) gives "2个月" and (0, 2, 5) gives "2个月5天"; here 30 days get no special text.
        if (years == 0 && months > 0) {
            if (days == 0) {
                sb.append(months);
                sb.append("个月");
            } else {
                sb.append(months);
                sb.append("个月");
                sb.append(days);
                sb.append("天");
            }
        }
        // Days are dropped from one year on, so (1, 3, 20) gives "1岁3个月" and (2, 0, 9) gives "2岁".
        if (years > 0) {
            if (months == 0) {
                sb.append(years);
                sb.append("岁");
            } else {
                sb.append(years);
                sb.append("岁");
                sb.append(months);
                sb.append("个月");
            }
        }
        String sb2 = sb.toString();
        AppMethodBeat.o(66838);
        return sb2;
    }

    public static int getCurDay() {
        AppMethodBeat.i(66778);
        // This is the day of month, 1 to 31, in the default time zone at the moment of the call.
        int i = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        AppMethodBeat.o(66778);
        return i;
    }

    public static int getCurMonth() {
        AppMethodBeat.i(66775);
        // MONTH is zero-based, hence +1.
        int i = Calendar.getInstance().get(Calendar.MONTH) + 1;
        AppMethodBeat.o(66775);
        return i;
    }

    public static int getCurYear() {
        AppMethodBeat.i(66761);
        int i = Calendar.getInstance().get(Calendar.YEAR);
        AppMethodBeat.o(66761);
        return i;
    }

    /**
     * For example, 129600000 ms (36 hours) gives 1, and the same gap with end before start gives
     * -1.
     */
    public static int getDaysLeft(long end, long start) {
        // Whole days from start to end, truncated toward zero and cast to int.
        return (int) ((end - start) / 86400000);
    }

    /**
     * date must be yyyy-MM-dd. An unparseable value leaves dateMillis at 0 and returns "". Months
     * count as 30 days and years as 365.
     */
    public static String getDiffMouthOrYear(String date) {
        AppMethodBeat.i(66829);
        // The pattern uses the default locale. SimpleDateFormat is lenient by default, so
        // out-of-range parts roll over, and month 13 becomes January of the next year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long currentTimeMillis = System.currentTimeMillis();
        long dateMillis = 0;
        try {
            // Parsing gives local midnight of that day, and any text after a valid date is
            // ignored.
            dateMillis = simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 doubles as the failure marker, so a date that parses to exactly epoch 0 also returns
        // "".
        if (dateMillis == 0 || currentTimeMillis == 0) {
            AppMethodBeat.o(66829);
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        // These are whole days from that midnight to now, truncated. A future date gives zero or a
        // negative count such as -3, which the first branch prints as "-3天".
        int days = (int) ((currentTimeMillis - dateMillis) / 86400000);
        if (days < 30) {
            stringBuffer.append(days);
            stringBuffer.append("天");
            String stringBuffer2 = stringBuffer.toString();
            AppMethodBeat.o(66829);
            return stringBuffer2;
        } else if (days == 30) {
            stringBuffer.append("满月");
            String stringBuffer3 = stringBuffer.toString();
            AppMethodBeat.o(66829);
            return stringBuffer3;
        } else if (days <= 30 || days >= 365) {
            int years = days / 365;
            int months = (days % 365) / 30;
            if (months > 0) {
                stringBuffer.append(years);
                stringBuffer.append("岁");
                stringBuffer.append(months);
                stringBuffer.append("个月");
                String stringBuffer4 = stringBuffer.toString();
                AppMethodBeat.o(66829);
                return stringBuffer4;
            }
            stringBuffer.append(years);
            stringBuffer.append("岁");
            String stringBuffer5 = stringBuffer.toString();
            AppMethodBeat.o(66829);
            return stringBuffer5;
        } else {
            // This is reached for 31 to 364 days. 75 gives "2个月15天", 60 gives "2个月", and 364 gives
            // "12个月4天", since 12 months cover only 360 days.
            int months = days / 30;
            int leftDays = days % 30;
            if (leftDays > 0) {
                stringBuffer.append(months);
                stringBuffer.append("个月");
                stringBuffer.append(leftDays);
                stringBuffer.append("天");
                String stringBuffer6 = stringBuffer.toString();
                AppMethodBeat.o(66829);
                return stringBuffer6;
            }
            stringBuffer.append(months);
            stringBuffer.append("个月");
            String stringBuffer7 = stringBuffer.toString();
            AppMethodBeat.o(66829);
            return stringBuffer7;
        }
    }

    /**
     * month is set as the zero-based Calendar month, then one day is taken off day 1. The result
     * is the last day of the month before, at 23:59:59, so month = 3 yields the last day of the
     * third month. Lenient rollover makes month = 12 the last day of December in that year.
     */
    public static Date getEndDayofMonth(int year, int month) {
        AppMethodBeat.i(66793);
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month);
        // Fixing day 1 before stepping back keeps the result independent of today's day of month.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        // Stepping back one day crosses month and year borders, so month = 0 yields the last day
        // of December in year - 1. MILLISECOND is never set, so it keeps the value from the call
        // time.
        instance.add(Calendar.DAY_OF_MONTH, -1);
        Date time = instance.getTime();
        AppMethodBeat.o(66793);
        return time;
    }

    /**
     * Here month is used directly as the zero-based Calendar month, so month = 3 yields day 1 of
     * the fourth month at 00:00:00.
     */
    public static Date getFirstDayofMonth(int year, int month) {
        AppMethodBeat.i(66786);
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        // Lenient rollover applies here too, so month = 12 yields day 1 of January in year + 1.
        // MILLISECOND keeps the value from the call time.
        instance.set(Calendar.MONTH, month);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        Date time = instance.getTime();
        AppMethodBeat.o(66786);
        return time;
    }

    public static String getTimeLeftByDay(long millis) {
        AppMethodBeat.i(66814);
        // This gives whole days, then leftover whole hours, with minutes dropped. 90000000 ms (25
        // hours) gives "1天1小时", and 3599999 gives "0天0小时".
        String timeLeft = ((int) (millis / 86400000)) + "天" + ((int) ((millis % 86400000) / ONE_HOUR)) + "小时";
        AppMethodBeat.o(66814);
        return timeLeft;
    }

    public static boolean isSameDay(long time1, long time2) {
        AppMethodBeat.i(66746);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(time1));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(time2));
        // Year, month and day of month are compared in the default time zone. So two instants one
        // minute apart across local midnight differ, and the result can change with the device's
        // zone.
        boolean sameDay = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        if (sameDay) {
            sameDay = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        }
        if (sameDay) {
            sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        }
        AppMethodBeat.o(66746);
        return sameDay;
    }

    public static boolean isToday(long timeMillis) {
        AppMethodBeat.i(66749);
        // The comparison uses the clock at the time of the call.
        boolean isSameDay = isSameDay(timeMillis, System.currentTimeMillis());
        AppMethodBeat.o(66749);
        return isSameDay;
    }

    /**
     * One hour or more gives hh:mm:ss, otherwise mm:ss. 3725 gives "01:02:05",
     * 3605 gives "01:00:05", 65 gives "01:05" and 5 gives "00:05".
     */
    public static String toDuration(long totalSeconds) {
        AppMethodBeat.i(66759);
        if (totalSeconds >= 3600) {
            // Hours are padded to two digits but never capped, so 360000 seconds gives
            // "100:00:00".
            int hours = (int) (totalSeconds / 3600);
            // Below 60 leftover seconds, the minute field is written as a literal "00".
            int leftSeconds = (int) (totalSeconds % 3600);
            if (leftSeconds >= 60) {
                int minutes = leftSeconds / 60;
                int seconds = leftSeconds % 60;
                StringBuilder sb = new StringBuilder();
                // sb only wraps sb2, so the returned text is exactly sb2's; sb4/sb5 and sb7/sb8
                // pair the same way.
                StringBuilder sb2 = new StringBuilder();
                if (hours < 10) {
                    sb2.append("0");
                    sb2.append(hours);
                } else {
                    sb2.append(hours);
                }
                sb2.append(":");
                if (minutes < 10) {
                    sb2.append("0");
                    sb2.append(minutes);
                } else {
                    sb2.append(minutes);
                }
                sb2.append(":");
                if (seconds < 10) {
                    sb2.append("0");
                    sb2.append(seconds);
                } else {
                    sb2.append(seconds);
                }
                sb.append(sb2.toString());
                String sb3 = sb.toString();
                AppMethodBeat.o(66759);
                return sb3;
            }
            StringBuilder sb4 = new StringBuilder();
            StringBuilder sb5 = new StringBuilder();
            if (hours < 10) {
                sb5.append("0");
                sb5.append(hours);
            } else {
                sb5.append(hours);
            }
            sb5.append(":");
            // leftSeconds is below 60 here, so it is printed as the seconds field, and 3650 gives
            // "01:00:50".
            if (leftSeconds < 10) {
                sb5.append("00");
                sb5.append(":");
                sb5.append("0");
                sb5.append(leftSeconds);
            } else {
                sb5.append("00");
                sb5.append(":");
                sb5.append(leftSeconds);
            }
            sb4.append(sb5.toString());
            String sb6 = sb4.toString();
            AppMethodBeat.o(66759);
            return sb6;
        } else if (totalSeconds >= 60) {
            // Under an hour, minutes never exceed 59, so both fields stay two digits, and 659
            // gives "10:59".
            int minutes = (int) (totalSeconds / 60);
            int seconds = (int) (totalSeconds % 60);
            StringBuilder sb7 = new StringBuilder();
            StringBuilder sb8 = new StringBuilder();
            if (minutes < 10) {
                sb8.append("0");
                sb8.append(minutes);
            } else {
                sb8.append(minutes);
            }
            sb8.append(":");
            if (seconds < 10) {
                sb8.append("0");
                sb8.append(seconds);
            } else {
                sb8.append(seconds);
            }
            sb7.append(sb8.toString());
            String sb9 = sb7.toString();
            AppMethodBeat.o(66759);
            return sb9;
        } else {
            StringBuilder sb10 = new StringBuilder();
            // Only counts below 60 reach here. The minute field is a fixed "00", so 42 gives
            // "00:42".
            if (totalSeconds < 10) {
                sb10.append("00");
                sb10.append(":");
                sb10.append("0");
                sb10.append((int) totalSeconds);
            } else {
                sb10.append("00");
                sb10.append(":");
                sb10.append((int) totalSeconds);
            }
            String sb11 = sb10.toString();
            AppMethodBeat.o(66759);
            return sb11;
        }
    }

    public static String toSimpleTimePoint(long timeMillis) {
        AppMethodBeat.i(66756);
        long currentTimeMillis = System.currentTimeMillis();
        // Zero, negative and future timestamps all read as "刚刚", the same label as anything under
        // a minute.
        if (timeMillis <= 0 || currentTimeMillis < timeMillis) {
            AppMethodBeat.o(66756);
            return "刚刚";
        }
        long elapsedSeconds = (currentTimeMillis - timeMillis) / ONE_SECOND;
        if (elapsedSeconds < 60) {
            AppMethodBeat.o(66756);
            return "刚刚";
        }
        // Each unit is a floor of elapsed seconds, with a month fixed at 2592000 s (30 days). The
        // checks run from the largest unit to the smallest, so the first nonzero one wins. 7200 s
        // gives "2小时前" and 90000 s gives "1天前". 45 days gives a month-day date, and 200 days, or 6
        // months, gives a year-month date.
        long months = elapsedSeconds / 2592000;
        long days = elapsedSeconds / 86400;
        long hours = elapsedSeconds / 3600;
        long minutes = elapsedSeconds / 60;
        if (months >= 6) {
            String format = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(timeMillis));
            AppMethodBeat.o(66756);
            return format;
        } else if (months >= 1) {
            String format2 = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(timeMillis));
            AppMethodBeat.o(66756);
            return format2;
        } else if (days >= 1) {
            String daysAgo = days + "天前";
            AppMethodBeat.o(66756);
            return daysAgo;
        } else if (hours >= 1) {
            String hoursAgo = hours + "小时前";
            AppMethodBeat.o(66756);
            return hoursAgo;
        } else if (minutes >= 1) {
            String minutesAgo = minutes + "分钟前";
            AppMethodBeat.o(66756);
            return minutesAgo;
        } else {
            AppMethodBeat.o(66756);
            return "刚刚";
        }
    }

    public static String transYearMonthDayTime(long timeMillis) {
        AppMethodBeat.i(66803);
        // This uses Locale.CHINA with the default time zone, and month and day are zero-padded to
        // two digits.
        String format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(timeMillis));
        AppMethodBeat.o(66803);
        return format;
    }

    public static String transYearMonthDayTime(Date date) {
        AppMethodBeat.i(66806);
        // This applies the same pattern as the long overload to a Date.
        String format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
        AppMethodBeat.o(66806);
        return format;
    }
}

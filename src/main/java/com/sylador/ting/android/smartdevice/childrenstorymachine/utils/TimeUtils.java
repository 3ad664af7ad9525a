package com.sylador.ting.android.smartdevice.childrenstorymachine.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Durations are milliseconds unless noted otherwise. Calendar fields use the default time zone.
 */
public class TimeUtils {
    public static final long ONE_HOUR = 3600000;
    public static final long ONE_MINUTE = 60000;
    public static final long ONE_SECOND = 1000;

    public static long calDiffDay(long l) {
        AppMethodBeat.i(66809);
        long currentTimeMillis = System.currentTimeMillis() - l;
        // 86400000 ms is one day, and the division truncates. So 47 hours gives 1, and a future l
        // gives 0 or a negative count.
        long max = currentTimeMillis / 86400000;
        AppMethodBeat.o(66809);
        return max;
    }

    /**
     * Renders milliseconds as mm:ss. Minutes are not capped, so 125000 gives "02:05" and 3900000
     * gives "65:00".
     */
    public static String formatTime(long l) {
        AppMethodBeat.i(66800);
        String str = "" + (l / 60000);
        String str2 = "" + ((l % 60000) / 1000);
        if (str.length() < 2) {
            str = "0" + str;
        }
        if (str2.length() < 2) {
            str2 = "0" + str2;
        }
        String str3 = str + ":" + str2;
        AppMethodBeat.o(66800);
        return str3;
    }

    /**
     * i is years, i2 months and i3 days. Days show only below one year. From one year on, only
     * years and months show. Exactly 30 days with no months gives "满月". Negative years or months
     * give "".
     */
    public static String getBabyBirthday(int i, int i2, int i3) {
        AppMethodBeat.i(66838);
        StringBuilder sb = new StringBuilder();
        if (i == 0 && i2 == 0) {
            if (i3 == 30) {
                sb.append("满月");
            } else {
                sb.append(i3);
                sb.append("天");
            }
        }
        if (i == 0 && i2 > 0) {
            if (i3 == 0) {
                sb.append(i2);
                sb.append("个月");
            } else {
                sb.append(i2);
                sb.append("个月");
                sb.append(i3);
                sb.append("天");
            }
        }
        if (i > 0) {
            if (i2 == 0) {
                sb.append(i);
                sb.append("岁");
            } else {
                sb.append(i);
                sb.append("岁");
                sb.append(i2);
                sb.append("个月");
            }
        }
        String sb2 = sb.toString();
        AppMethodBeat.o(66838);
        return sb2;
    }

    public static int getCurDay() {
        AppMethodBeat.i(66778);
        // Field 5 is DAY_OF_MONTH.
        int i = Calendar.getInstance().get(5);
        AppMethodBeat.o(66778);
        return i;
    }

    public static int getCurMonth() {
        AppMethodBeat.i(66775);
        // Field 2 is MONTH, which is zero-based, hence +1.
        int i = Calendar.getInstance().get(2) + 1;
        AppMethodBeat.o(66775);
        return i;
    }

    public static int getCurYear() {
        AppMethodBeat.i(66761);
        int i = Calendar.getInstance().get(1);
        AppMethodBeat.o(66761);
        return i;
    }

    public static int getDaysLeft(long j, long j2) {
        // Whole days from j2 to j, truncated toward zero and cast to int.
        return (int) ((j - j2) / 86400000);
    }

    /**
     * str must be yyyy-MM-dd. An unparseable value leaves j at 0 and returns "". Months count as
     * 30 days and years as 365.
     */
    public static String getDiffMouthOrYear(String str) {
        AppMethodBeat.i(66829);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long currentTimeMillis = System.currentTimeMillis();
        long j = 0;
        try {
            j = simpleDateFormat.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (j == 0 || currentTimeMillis == 0) {
            AppMethodBeat.o(66829);
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        // 75 days gives "2个月15天". 400 days gives "1岁1个月" (400 % 365 = 35, and 35 / 30 = 1). A
        // future date gives a negative count and takes the first branch.
        int i = (int) ((currentTimeMillis - j) / 86400000);
        if (i < 30) {
            stringBuffer.append(i);
            stringBuffer.append("天");
            String stringBuffer2 = stringBuffer.toString();
            AppMethodBeat.o(66829);
            return stringBuffer2;
        } else if (i == 30) {
            stringBuffer.append("满月");
            String stringBuffer3 = stringBuffer.toString();
            AppMethodBeat.o(66829);
            return stringBuffer3;
        } else if (i <= 30 || i >= 365) {
            int i2 = i / 365;
            int i3 = (i % 365) / 30;
            if (i3 > 0) {
                stringBuffer.append(i2);
                stringBuffer.append("岁");
                stringBuffer.append(i3);
                stringBuffer.append("个月");
                String stringBuffer4 = stringBuffer.toString();
                AppMethodBeat.o(66829);
                return stringBuffer4;
            }
            stringBuffer.append(i2);
            stringBuffer.append("岁");
            String stringBuffer5 = stringBuffer.toString();
            AppMethodBeat.o(66829);
            return stringBuffer5;
        } else {
            int i4 = i / 30;
            int i5 = i % 30;
            if (i5 > 0) {
                stringBuffer.append(i4);
                stringBuffer.append("个月");
                stringBuffer.append(i5);
                stringBuffer.append("天");
                String stringBuffer6 = stringBuffer.toString();
                AppMethodBeat.o(66829);
                return stringBuffer6;
            }
            stringBuffer.append(i4);
            stringBuffer.append("个月");
            String stringBuffer7 = stringBuffer.toString();
            AppMethodBeat.o(66829);
            return stringBuffer7;
        }
    }

    /**
     * i2 is set as the zero-based Calendar month, then one day is taken off day 1. The result is
     * the last day of the month before, at 23:59:59, so i2 = 3 yields the last day of the third
     * month. Lenient rollover makes i2 = 12 the last day of December in year i.
     */
    public static Date getEndDayofMonth(int i, int i2) {
        AppMethodBeat.i(66793);
        Calendar instance = Calendar.getInstance();
        instance.set(1, i);
        instance.set(2, i2);
        instance.set(5, 1);
        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        instance.add(5, -1);
        Date time = instance.getTime();
        AppMethodBeat.o(66793);
        return time;
    }

    /**
     * Here i2 is used directly as the zero-based Calendar month, so i2 = 3 yields day 1 of the
     * fourth month at 00:00:00.
     */
    public static Date getFirstDayofMonth(int i, int i2) {
        AppMethodBeat.i(66786);
        Calendar instance = Calendar.getInstance();
        instance.set(1, i);
        instance.set(2, i2);
        instance.set(5, 1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(5, 1);
        Date time = instance.getTime();
        AppMethodBeat.o(66786);
        return time;
    }

    public static String getTimeLeftByDay(long j) {
        AppMethodBeat.i(66814);
        // 90000000 ms gives "1天1小时". Leftover minutes are dropped.
        String str = ((int) (j / 86400000)) + "天" + ((int) ((j % 86400000) / ONE_HOUR)) + "小时";
        AppMethodBeat.o(66814);
        return str;
    }

    /**
     * Compares year, month and day of month in the default time zone. Two instants minutes apart
     * across midnight count as different days.
     */
    public static boolean isSameDay(long j, long j2) {
        AppMethodBeat.i(66746);
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(j));
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(new Date(j2));
        boolean z = instance.get(1) == instance2.get(1);
        if (z) {
            z = instance.get(2) == instance2.get(2);
        }
        if (z) {
            z = instance.get(5) == instance2.get(5);
        }
        AppMethodBeat.o(66746);
        return z;
    }

    public static boolean isToday(long j) {
        AppMethodBeat.i(66749);
        boolean isSameDay = isSameDay(j, System.currentTimeMillis());
        AppMethodBeat.o(66749);
        return isSameDay;
    }

    /**
     * j is in seconds. One hour or more gives hh:mm:ss, otherwise mm:ss. 3725 gives "01:02:05",
     * 3605 gives "01:00:05", 65 gives "01:05" and 5 gives "00:05".
     */
    public static String toDuration(long j) {
        AppMethodBeat.i(66759);
        if (j >= 3600) {
            int i = (int) (j / 3600);
            // i2 is the leftover seconds. Below 60, the minute field is written as a literal "00".
            int i2 = (int) (j % 3600);
            if (i2 >= 60) {
                int i3 = i2 / 60;
                int i4 = i2 % 60;
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                if (i < 10) {
                    sb2.append("0");
                    sb2.append(i);
                } else {
                    sb2.append(i);
                }
                sb2.append(":");
                if (i3 < 10) {
                    sb2.append("0");
                    sb2.append(i3);
                } else {
                    sb2.append(i3);
                }
                sb2.append(":");
                if (i4 < 10) {
                    sb2.append("0");
                    sb2.append(i4);
                } else {
                    sb2.append(i4);
                }
                sb.append(sb2.toString());
                String sb3 = sb.toString();
                AppMethodBeat.o(66759);
                return sb3;
            }
            StringBuilder sb4 = new StringBuilder();
            StringBuilder sb5 = new StringBuilder();
            if (i < 10) {
                sb5.append("0");
                sb5.append(i);
            } else {
                sb5.append(i);
            }
            sb5.append(":");
            if (i2 < 10) {
                sb5.append("00");
                sb5.append(":");
                sb5.append("0");
                sb5.append(i2);
            } else {
                sb5.append("00");
                sb5.append(":");
                sb5.append(i2);
            }
            sb4.append(sb5.toString());
            String sb6 = sb4.toString();
            AppMethodBeat.o(66759);
            return sb6;
        } else if (j >= 60) {
            int i5 = (int) (j / 60);
            int i6 = (int) (j % 60);
            StringBuilder sb7 = new StringBuilder();
            StringBuilder sb8 = new StringBuilder();
            if (i5 < 10) {
                sb8.append("0");
                sb8.append(i5);
            } else {
                sb8.append(i5);
            }
            sb8.append(":");
            if (i6 < 10) {
                sb8.append("0");
                sb8.append(i6);
            } else {
                sb8.append(i6);
            }
            sb7.append(sb8.toString());
            String sb9 = sb7.toString();
            AppMethodBeat.o(66759);
            return sb9;
        } else {
            StringBuilder sb10 = new StringBuilder();
            if (j < 10) {
                sb10.append("00");
                sb10.append(":");
                sb10.append("0");
                sb10.append((int) j);
            } else {
                sb10.append("00");
                sb10.append(":");
                sb10.append((int) j);
            }
            String sb11 = sb10.toString();
            AppMethodBeat.o(66759);
            return sb11;
        }
    }

    public static String toSimpleTimePoint(long j) {
        AppMethodBeat.i(66756);
        long currentTimeMillis = System.currentTimeMillis();
        // Non-positive or future timestamps show as "刚刚".
        if (j <= 0 || currentTimeMillis < j) {
            AppMethodBeat.o(66756);
            return "刚刚";
        }
        long j2 = (currentTimeMillis - j) / 1000;
        if (j2 < 60) {
            AppMethodBeat.o(66756);
            return "刚刚";
        }
        // 2592000 s is a 30-day month. Six or more months give yyyy-MM, and one to five give
        // MM月dd日. Below that, the largest whole unit of days, hours or minutes is used.
        long j3 = j2 / 2592000;
        long j4 = j2 / 86400;
        long j5 = j2 / 3600;
        long j6 = j2 / 60;
        if (j3 >= 6) {
            String format = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(j));
            AppMethodBeat.o(66756);
            return format;
        } else if (j3 >= 1) {
            String format2 = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(j));
            AppMethodBeat.o(66756);
            return format2;
        } else if (j4 >= 1) {
            String str = j4 + "天前";
            AppMethodBeat.o(66756);
            return str;
        } else if (j5 >= 1) {
            String str2 = j5 + "小时前";
            AppMethodBeat.o(66756);
            return str2;
        } else if (j6 >= 1) {
            String str3 = j6 + "分钟前";
            AppMethodBeat.o(66756);
            return str3;
        } else {
            AppMethodBeat.o(66756);
            return "刚刚";
        }
    }

    public static String transYearMonthDayTime(long j) {
        AppMethodBeat.i(66803);
        // Formatted in the default time zone, so the same instant can show a different day on
        // another device.
        String format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(j));
        AppMethodBeat.o(66803);
        return format;
    }

    public static String transYearMonthDayTime(Date date) {
        AppMethodBeat.i(66806);
        String format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
        AppMethodBeat.o(66806);
        return format;
    }
}

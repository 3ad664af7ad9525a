/*
 * Turns durations in seconds and epoch-millisecond timestamps into display strings, and answers
 * calendar questions in the default time zone and locale. Duration formatting funnels into
 * toTime(double), which the typed overload falls back to. convertTimeNew(String) parses its input
 * and delegates to convertTimeNew(long), which uses countTimeNew for non-positive or future times.
 * convertTimeNew2 picks its pattern through isToday. Each call builds its own SimpleDateFormat or
 * Calendar, so calls share no state.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {
    /**
     * format is a SimpleDateFormat pattern, and an invalid pattern makes the constructor throw
     * IllegalArgumentException.
     */
    public static String formatTime(long time, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date curDate = new Date(time);
        return sdf.format(curDate);
    }

    /**
     * Gives HH:MM:SS at an hour or more and MM:SS below that, with fractions truncated. Traces:
     * 3725 → a=1, temp=125 → "01:02:05"; 3630 → temp 30 takes the else branch → "01:00:30"; 125 →
     * "02:05"; 7 → "00:07".
     */
    public static String toTime(double time) {

        String result = "";

        if (time >= 3600) {
            int a = (int) (time / 3600);
            int temp = (int) (time % 3600);

            if (temp >= 60) {
                int b = temp / 60;
                int c = temp % 60;
                result = ((a < 10 ? ("0" + a) : a) + ":"
                        + (b < 10 ? ("0" + b) : b) + ":" + (c < 10 ? ("0" + c) : c));

            } else {
                result = ((a < 10 ? ("0" + a) : a) + ":" + (temp < 10 ? ("00:0" + temp)
                        : ("00:" + temp)));
            }

        } else if (time >= 60) {
            int b = (int) (time / 60);
            int c = (int) (time % 60);
            result = ((b < 10 ? ("0" + b) : b) + ":" + (c < 10 ? ("0" + c) : c));

        } else {
            result = (time < 10 ? ("00:0" + (int) time) : ("00:" + (int) time));
        }

        return result;
    }

    /**
     * Type 0 keeps MM:SS even past an hour, so minutes do not wrap: 3725 → "62:05". Type 1 renders
     * times under an hour as minutes'seconds'', so 125 → "02'05''". Any other type, or a type-1
     * time that is negative or at least an hour, goes through toTime(double).
     */
    public static String toTime(double time, int type) {

        String result = "";

        if (type == 0) {// "00:00"格式

            if (time >= 3600) {
                int b = (int) (time / 60);
                int c = (int) (time % 60);
                result = ((b < 10 ? ("0" + b) : b) + ":" + (c < 10 ? ("0" + c) : c));
            } else {
                result = toTime(time);
            }
        } else if (type == 1) {// "0'00''"格式
            if (time >= 3600 || time < 0) {
                result = toTime(time);

            } else {
                int b = (int) (time / 60);
                int c = (int) (time % 60);
                result = ((b < 10 ? ("0" + b) : b) + "'" + (c < 10 ? ("0" + c) : c) + "''");
            }
        } else {

            result = toTime(time);
        }
        return result;

    }

    /**
     * A null or unparseable string makes Long.parseLong throw NumberFormatException, leaving 0,
     * which convertTimeNew(long) turns into "".
     */
    public static String convertTimeNew(String time) {

        long timeLong = 0;
        try {
            timeLong = Long.parseLong(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return convertTimeNew(timeLong);

    }

    /**
     * Follows the same steps as StringUtil.convertTimeNew. Under a minute gives "刚刚", then whole
     * days, hours or minutes ago, and from 30 days (2592000 seconds) on the yyyy-MM date. The
     * *Mill values hold seconds.
     */
    public static String convertTimeNew(long time) {

        long nowTime = System.currentTimeMillis();
        String result = "";
        if (time <= 0 || nowTime < time) {
            result = TimeHelper.countTimeNew(time);
        } else {
            long second = (nowTime - time) / 1000;
            long monthMill = 60 * 60 * 24 * 30;
            long dayMill = 60 * 60 * 24;
            long hourMill = 60 * 60;
            long minuteMill = 60;

            long monthNum = second / monthMill;
            long dayNum = second / dayMill;
            long hourNum = second / hourMill;
            long minuteNum = second / minuteMill;

            if (second < minuteMill) {
                result = "刚刚";
            } else if (monthNum >= 1) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                return format.format(new Date(time));

            } else {
                if (dayNum >= 1) {
                    result = dayNum + "天前";
                } else if (hourNum >= 1) {
                    result = hourNum + "小时前";
                } else if (minuteNum >= 1) {
                    result = minuteNum + "分钟前";
                } else {
                    result = "刚刚";
                }
            }
        }
        return result;
    }

    /**
     * Past days omit the year, so a time from another year shows only month, day and clock time.
     * Non-positive times never count as today, so they take the longer pattern.
     */
    public static String convertTimeNew2(long time) {
        if (isToday(time)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        } else {
            return new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault()).format(new Date(time));
        }

    }

    public static String convertTimeNormal(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String convertTimeNormal2(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Non-positive times give "", and any other time gives its two-digit year and month.
     */
    public static String countTimeNew(long time) {
        String newDate = "";
        if (time <= 0) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM", Locale.getDefault());
        newDate = dateFormat.format(new Date(time));
        return newDate;
    }

    /**
     * Seconds, possibly fractional, become [HH:]MM:SS with the fraction truncated, and hours
     * appear only when non-zero: "3725.6" → 3725 → "01:02:05", and "125" → "02:05". Unparseable
     * text yields "未知". Null throws NullPointerException from Double.valueOf, which this catch
     * does not handle.
     */
    public static String secondToMinute(String time) {
        try {
            StringBuilder result = new StringBuilder();
            double timeDouble = Double.valueOf(time);

            int hour = (int) timeDouble / 3600;
            int minute = ((int) timeDouble % 3600) / 60;
            int second = ((int) timeDouble % 3600) % 60;
            if (hour > 0) {
                if (hour > 9) {
                    result.append(hour).append(":");
                } else {
                    result.append("0").append(hour).append(":");
                }
            }
            if (minute > 9) {
                result.append(minute).append(":");
            } else {
                result.append("0").append(minute).append(":");
            }
            if (second > 9) {
                result.append(second);
            } else {
                result.append("0").append(second);
            }

            return result.toString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "未知";
    }


    /**
     * 是否为今日
     */
    public static boolean isToday(long time) {
        // Only the calendar date matters, so any hour on the current local date counts as today.
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(time);
        if (time > 0) {
            return now.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                    && now.get(Calendar.MONTH) == last.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) == last.get(Calendar.DAY_OF_MONTH);
        } else {
            return false;
        }
    }



    /**
     * 是否为明日
     */
    public static boolean isTomorrow(long time) {
        //明天
        Calendar c1 = Calendar.getInstance();
        // Adding a day to DAY_OF_YEAR advances the year on a year's last day, which is why YEAR is
        // compared as well.
        c1.add(Calendar.DAY_OF_YEAR, 1);
        //指定日期
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(time));
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断对应的时间是否是昨天。
     *
     * @param when 对应的时间的毫秒数。
     * @return 如果是昨天则返回true，否则返回false。
     */
    public static boolean isYesterday(long when) {
        //昨天
        Calendar c1 = Calendar.getInstance();
        // Subtracting a day rolls back across a year boundary, so YEAR is compared along with
        // DAY_OF_YEAR.
        c1.add(Calendar.DAY_OF_YEAR, -1);
        //指定日期
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(when));
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);

    }

    /**
     * Calendar numbers Sunday 1 through Saturday 7. The remap gives Monday 0 through Saturday 5,
     * and Sunday 6.
     */
    public static int weekOfToday() {
        //获取今天是星期几
        Calendar cal = Calendar.getInstance();
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) {
            weekday = 6;
        } else {
            weekday -= 2;
        }
        return weekday;
    }

    /**
     * Year, month and day are joined without padding or separators, so month 3 day 5 appends "35"
     * after the year.
     */
    public static String getDateFriendlyStr() {
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        String dateStr = "" + y + (m) + d;
        return dateStr;
    }
    
    /**
     * Hours 22, 23 and 0 to 5 count as night. A non-positive time, or one whose decimal form is
     * not 13 digits long (such as a 10-digit seconds value), is replaced by the current time.
     */
    public static boolean isNight(long time) {
        long curBoundary = time;
        if (curBoundary <= 0 || String.valueOf(curBoundary).length() != 13) {
            curBoundary = System.currentTimeMillis();
        }
        SimpleDateFormat format = new SimpleDateFormat("HH", Locale.getDefault());
        String hourText = format.format(curBoundary).trim();
        int hour = Integer.parseInt(hourText);
        return hour == 22 || hour == 23 || (hour >= 0 && hour < 6);
    }
    
    /**
     * Uses the last track's update time when a last track exists and that time is positive, and
     * the album's own time otherwise. m must be non-null.
     */
    public static long getLastUpdateTime(Album m) {
        if (m.getLastUptrack() != null && m.getLastUptrack().getUpdatedAt() > 0) {
            return m.getLastUptrack().getUpdatedAt();
        } else {
            return m.getUpdatedAt();
        }
    
    }

    public static int getCurrYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based, so January returns 0.
     */
    public static int getCurrMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }
    /**
     * 将毫秒时间差格式化为“X天X小时”
     */
    public static String getTimeLeftByDay(long dateDiff) {
        // Minutes and smaller units are dropped. For example, 90000000 ms → 1 day with 3600000 ms
        // left → 1 hour → "1天1小时".
        String result = "";
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        // 计算差多少天
        int day = (int) (dateDiff / nd);
        // 计算差多少小时
        int hour = (int) ((dateDiff % nd) / nh);

        // 输出结果
        result = day + "天" + hour + "小时";
        return result;
    }

    /**
     * The difference is divided in long arithmetic and truncated toward zero, so 1.5 days gives 1,
     * and a negative gap shorter than a day gives 0.
     */
    public static int getDaysLeft(long endtime, long startTime) {
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long dateDiff = endtime - startTime;
        // 计算差多少天
        int day = (int) (dateDiff / nd);
        return day;
    }
}

/*
 * Formats counts, durations and timestamps into display strings, and checks email addresses,
 * six-digit codes and phone numbers with regular expressions. formatCountWithSuffix and the int
 * overload of formatCount both go through the long version, which hands large values to
 * formatScaled. formatRelativeTime defers to formatYearMonth for unusable timestamps, and
 * isValidPhoneNumber defers to isValidChinaMobile for code 86. No state is shared: each call
 * builds its own formatter or pattern.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串格式相关
 */
public class TextFormatUtil {

    /**
     * 参数是播放,或收听次数，如果大于0，则返回带有参数的Format形式或计数值：43. 5次。
     * 否则，返回空字符串
     *
     * @param cnt
     * @param suffix
     * @return
     */
    public static String formatCountWithSuffix(long cnt, String suffix) {
        AppMethodBeat.i(18604);

        String cntStr = "";
        // Zero and negative counts give an empty string rather than 0. A null suffix adds nothing,
        // so 43500 with 次 becomes 4.3万次.
        if (cnt > 0) {

            cntStr = formatCount(cnt) + (suffix == null ? "" : suffix);
        }
        AppMethodBeat.o(18604);
        return cntStr;
    }

    /**
     * 通过count数量得到需要显示的String数目的缩略，参数不能小于0
     *
     * @param count
     * @return
     */
    public static String formatCount(int count) {
        AppMethodBeat.i(18606);
        String countStr = formatCount((long) count);
        AppMethodBeat.o(18606);
        return countStr;
    }

    /**
     * 通过count数量得到需要显示的String数目的缩略，参数不能小于0
     *
     * @param count
     * @return
     */
    public static String formatCount(long count) {
        AppMethodBeat.i(18612);
        String countStr;
        if (count < 10000) {
            countStr = String.valueOf(count);
        } else {
            // temp counts whole 万. Below 10000 万 the value is passed in tenths of 万: 43500 / 1000
            // = 43, giving 4.3万. Otherwise it is passed in tenths of 亿: 123456789 / 10000 = 12345,
            // then / 1000 = 12, giving 1.2亿. Integer division truncates and never rounds.
            long temp = count / 10000;
            if (temp < 10000) {
                countStr = formatScaled(count / 1000, "万");
            } else {
                countStr = formatScaled(temp / 1000, "亿");
            }
        }
        AppMethodBeat.o(18612);
        return countStr;
    }

    private static String formatScaled(long count, String unit) {
        AppMethodBeat.i(18615);
        String formatCount;
        // count is in tenths of the unit and is at least 10 from both callers. A trailing zero
        // drops the decimal (50 gives 5万); otherwise the last digit becomes the decimal (43 gives
        // 4.3万).
        if (count % 10 == 0) {
            formatCount = String.valueOf(count / 10) + unit;
        } else {
            String tempStr = String.valueOf(count);
            int length = tempStr.length();
            formatCount = tempStr.substring(0, length - 1) + "." + tempStr.substring(length - 1, length)
                    + unit;
        }
        AppMethodBeat.o(18615);
        return formatCount;
    }

    /**
     * 获取要格式化的时长字符串
     *
     * @param duration
     * @return
     */
    public static String formatDuration(int duration) {
        AppMethodBeat.i(18629);
        String result = "";
        // duration is in seconds. Hours are zero-padded to two digits but not capped, so 360000
        // gives 100:00:00. For 3725: hour 1, remainder 125, minute 2, second 5, giving 01:02:05.
        if (duration >= 3600) { //大于1小时
            int hour = duration / 3600;
            int remainder = duration % 3600;
            if (remainder >= 60) {//包含分钟
                int minute = remainder / 60;
                int second = remainder % 60;
                result += (hour < 10 ? "0" + hour : "" + hour) + ":" + (minute < 10 ? "0" + minute : "" + minute) + ":" + (second < 10 ? "0" + second : "" + second);
            } else {
                // When the remainder is under a minute, minutes print as 00, so 3605 gives
                // 01:00:05.
                result += (hour < 10 ? "0" + hour : "" + hour) + ":" + (remainder < 10 ? "00:0" + remainder : "00:" + remainder);
            }
        } else if (duration >= 60) { //大于1分钟
            int minute = duration / 60;
            int second = duration % 60;
            // Under an hour the result is MM:SS, so 75 gives 01:15; under a minute, 7 gives 00:07.
            result += (minute < 10 ? "0" + minute : "" + minute) + ":" + (second < 10 ? "0" + second : "" + second);
        } else {
            result += (duration < 10 ? "00:0" + duration : "00:" + duration);
        }
        AppMethodBeat.o(18629);
        return result;
    }

    /**
     * 合理单位的时间度量(distance)
     *
     * @param time
     * @return
     */
    public static String formatRelativeTime(long time) {
        AppMethodBeat.i(18643);
        long now = System.currentTimeMillis();

        String message = "";
        // time is in epoch milliseconds. Zero or negative gives an empty string through
        // formatYearMonth, and a future time gives yy-MM.
        if (time <= 0 || now < time) {
            message = formatYearMonth(time);
        } else {
            long delta = ((now - time) / 1000);
            if (delta < 60) {//1min
                message = "刚刚";
            } else {
                // A month is taken as 30 days, and the checks run from the largest unit down. 7800
                // seconds gives h = 2 and 2小时前. Thirty days or more shows yyyy-MM in the default
                // time zone.
                long m = delta / (3600 * 24 * 30);
                long d = delta / (3600 * 24);
                long h = delta / 3600;
                long min = delta / 60;
                if (m >= 1) {
                    message = new SimpleDateFormat("yyyy-MM").format(new Date(time));
                } else if (d >= 1) {
                    message = d + "天前";
                } else if (h >= 1) {
                    message = h + "小时前";
                } else if (min >= 1) {
                    message = min + "分钟前";
                } else {
                    message = "刚刚";
                }
            }
        }

        AppMethodBeat.o(18643);
        return message;
    }

    /**
     * 格式化YearMonth
     *
     * @param time
     * @return
     */
    public static String formatYearMonth(long time) {
        AppMethodBeat.i(18645);
        if (time <= 0) {
            AppMethodBeat.o(18645);
            return "";
        }

        // Two-digit year and month in the default time zone, with a new formatter for each call.
        SimpleDateFormat monthSdf = new SimpleDateFormat("yy-MM");
        String format = monthSdf.format(new Date(time));
        AppMethodBeat.o(18645);
        return format;
    }

    /**
     * 检查E-mail地址
     *
     * @param value
     * @return 参数为null或空字符串时返回false，其它情况根据正则表达式判断
     */
    public static boolean isValidEmail(String value) {
        AppMethodBeat.i(18656);
        // Quick checks reject empty, over-320-character or @-less input before the regex runs.
        if (TextUtils.isEmpty(value) || value.length() > 320 || !value.contains("@")) {
            AppMethodBeat.o(18656);
            return false;
        }
        boolean isValid = false;
        try {
            Matcher m = Pattern.compile("^\\s*\\w[\\w-]*(?:\\.[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")
                    .matcher(value);
            isValid = m.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(18656);
        return isValid;
    }

    /**
     * 判断是否是6位数字
     *
     * @param password
     * @return
     */
    public static boolean isSixDigits(String password) {
        AppMethodBeat.i(18659);
        if (TextUtils.isEmpty(password)) {
            AppMethodBeat.o(18659);
            return false;
        }
        // matches() needs the whole string to fit, so 123456 passes while 1234567 and 12345a fail.
        String regex = "\\d{6}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        AppMethodBeat.o(18659);
        return matcher.matches();
    }

    /**
     * 是否是合理的手机号
     *
     * @param phoneNumber 手机号
     * @return
     */
    public static boolean isValidPhoneNumber(String countryCode, String phoneNumber) {
        AppMethodBeat.i(18661);
        if (TextUtils.isEmpty(phoneNumber)) {
            AppMethodBeat.o(18661);
            return false;
        }
        // TextUtils.equals treats a null code as not 86. Null therefore falls to the digits-only
        // rule, which accepts any length.
        if (TextUtils.equals("86", countryCode)) {
            boolean validChinaMobile = isValidChinaMobile(phoneNumber);
            AppMethodBeat.o(18661);
            return validChinaMobile;
        } else {
            Pattern pattern = Pattern.compile("\\d+");
            boolean matches = pattern.matcher(phoneNumber).matches();
            AppMethodBeat.o(18661);
            return matches;
        }
    }

    /**
     * 是否是合理的手机号（中国区的手机号）
     *
     * @param phoneNumber 手机号
     * @return
     */
    public static boolean isValidChinaMobile(String phoneNumber) {
        AppMethodBeat.i(18658);
        if (TextUtils.isEmpty(phoneNumber)) {
            AppMethodBeat.o(18658);
            return false;
        }

        // Requires eleven digits starting with 1, such as 13800000000.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        boolean matches = pattern.matcher(phoneNumber).matches();
        AppMethodBeat.o(18658);
        return matches;
    }

    public static String formatMinuteSecond(long duration) {
        AppMethodBeat.i(18739);
        // duration is in milliseconds and shows only minutes and seconds, so hours are dropped:
        // 3725000 ms gives 02:05.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // 时长按UTC格式化，避免非整点时区产生分钟偏移
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = sdf.format(new Date(duration));
        AppMethodBeat.o(18739);
        return format;
    }


}

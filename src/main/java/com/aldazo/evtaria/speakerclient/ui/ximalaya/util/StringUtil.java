/*
 * Formats values for display: large counts shortened with 万 or 亿, timestamps as relative Chinese
 * phrases or year-month text, matched substrings as colored spans, and text with ASCII characters
 * shifted upward. getFriendlyNumStr relies on getShortenNum, and convertTimeNew falls back to
 * countTimeNew for non-positive or future times.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    
    /**
     * Below 10000 the number is returned unchanged. Otherwise it is cut to tenths of the unit:
     * 12345 → 12 → "1.2万", 20000 → 20 → "2万", and 123456789 → 123456789/10000/1000 = 12 → "1.2亿".
     */
    public static String getFriendlyNumStr(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        if (num / 10000 < 10000) {
            return getShortenNum(num / 1000, "万");
        }
        return getShortenNum(num / 10000 / 1000, "亿");
    }
    
    /**
     * num counts tenths of the unit and has at least two digits here. A zero last digit drops the
     * decimal; any other last digit becomes the single decimal place.
     */
    private static String getShortenNum(long num, String unit) {
        String result;
        if (num % 10 == 0) {
            result = String.valueOf(num / 10) + unit;
        } else {
            String temp = String.valueOf(num);
            int len = temp.length();
            result = temp.substring(0, len - 1) + "." + temp.substring(len - 1, len) + unit;
        }
        return result;
    }
    
    /**
     * The *Mill values are counts of seconds, and a month is taken as 30 days. For example, 5400
     * seconds ago gives hourNum 1 and "1小时前", while 40 days ago returns the date as yyyy-MM.
     */
    public static String convertTimeNew(long time) {
        long nowTime = System.currentTimeMillis();
        String result = "";
        // A non-positive time yields "" through countTimeNew, and a future time yields its yy-MM
        // form.
        if (time <= 0 || nowTime < time) {
            result = countTimeNew(time);
        } else {
            long second = (nowTime - time) / 1000;
            long monthMill = 60 * 60 * 24 * 30;
            long dayMill = 60 * 60 * 24;
            long hourMill= 60 * 60;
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
                    result = dayNum + "天前";//超过一天显示天
                } else if (hourNum >= 1) {
                    result = hourNum + "小时前";//超过一小时显示小时
                } else if (minuteNum >= 1) {
                    result = minuteNum + "分钟前";//超过一分钟显示分钟
                } else {
                    result = "刚刚";
                }
            }
        }
        return result;
    }
    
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
     * Each literal match of target is colored from leftOffset characters before it to rightOffset
     * characters after it. That widened range must stay within text or setSpan throws, and target
     * must be non-null.
     */
    public static SpannableString highlight(String text, String target, int color, int leftOffset, int rightOffset) {
        SpannableString spannable;
        if (TextUtils.isEmpty(text)) {
            spannable = new SpannableString("");
        } else {
            spannable = new SpannableString(text);

            // 使用java自带的正则表达式查找目标文本
            Pattern p = Pattern.compile(Pattern.quote(target));
            // Pattern.quote makes regex metacharacters in target match literally.
            Matcher m = p.matcher(text);

            while (m.find()) {
                ForegroundColorSpan textSpan = new ForegroundColorSpan(color);
                spannable.setSpan(textSpan, m.start() - leftOffset, m.end() + rightOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static String ToSBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);

            }
        }
        return new String(c);
    }

    /**
     * Character.isDigit also accepts non-ASCII digits, and str must be non-null.
     */
    public static boolean isContainsNum(String str) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}

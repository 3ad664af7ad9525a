/*
 * Formats numbers, timestamps and strings for display: play counts with 万 or 亿 and one decimal,
 * timestamps as relative phrases or year-month, and text with coloured keyword spans or a leading
 * drawable. formatPlayCount relies on formatWithUnit to place the decimal point, and
 * formatRelativeTime falls back to formatYearMonth for times it cannot place in the past.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.VerticallyCenteredImageSpan;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本格式化工具
 */
public class TextFormatUtil {

    /**
     * value is the count in tenths of the unit: 102 gives "10.2" plus unit and 100 gives "10" plus
     * unit. formatPlayCount always passes at least 10, so the part before the inserted point is
     * never empty.
     */
    private static String formatWithUnit(long value, String unit) {
        AppMethodBeat.i(122483);
        if(value % 10 == 0){
            AppMethodBeat.o(122483);
            return (String.valueOf(value / 10) + unit);
        } else {
            String origin = String.valueOf(value);
            int len = origin.length();
            String result = origin.substring(0, len - 1) + "." + origin.substring(len - 1, len) + unit;
            AppMethodBeat.o(122483);
            return result;
        }
    }

    /**
     * 播放量格式化
     *
     * @param count play count
     * @return formatted play count
     */
    public static String formatPlayCount(long count) {
        AppMethodBeat.i(122482);
        if (count < 10_000L) {
            AppMethodBeat.o(122482);
            return String.valueOf(count);
        }

        //不足一亿的播放量显示成“10.2万”，超过1亿的播放量显示成“10.2亿”。
        long ten = count / 10_000L;
        if (ten < 10_000L) {
            // Dividing by 1,000 keeps one extra digit for the decimal: 102,345 becomes 102 and
            // then "10.2万"; the remainder is truncated, not rounded.
            String result = formatWithUnit(count / 1_000L,"万");
            AppMethodBeat.o(122482);
            return result;
        }
        // 1亿以上
        String result = formatWithUnit(ten / 1_000L,"亿");
        AppMethodBeat.o(122482);
        return result;
    }

    /**
     * 相对时间格式化
     */
    public static String formatRelativeTime(long time) {
        AppMethodBeat.i(122484);
        long currentTime = System.currentTimeMillis();
        // Non-positive or future timestamps go to formatYearMonth, which returns an empty string
        // for non-positive ones.
        if (time <= 0 || currentTime < time) {
            String result = formatYearMonth(time);
            AppMethodBeat.o(122484);
            return result;
        }

        long seconds = (currentTime - time) / 1_000L;
        if (seconds < 60) {
            AppMethodBeat.o(122484);
            return "刚刚";
        }
        // 按30天算一个月
        long month = seconds / (30 * 24 * 60 * 60);
        long day = seconds / (24 * 60 * 60);
        long hour = seconds / (60 * 60);
        long minutes = seconds / 60;

        if (month >= 1) {
            String result = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(time));
            AppMethodBeat.o(122484);
            return result;
        } else if (day >= 1) {
            AppMethodBeat.o(122484);
            return day + "天前";
        } else if (hour >= 1) {
            AppMethodBeat.o(122484);
            return hour + "小时前";
        } else if (minutes >= 1) {
            AppMethodBeat.o(122484);
            return minutes + "分钟前";
        } else {
            AppMethodBeat.o(122484);
            return "刚刚";
        }
    }

    /**
     * 相对时间格式化（年月）
     *
     * @param time 时间戳
     * @return 年月
     */
    public static String formatYearMonth(long time) {
        AppMethodBeat.i(122485);
        if (time <= 0) {
            AppMethodBeat.o(122485);
            return "";
        }
        // Two-digit year, unlike the four-digit yyyy-MM used for older times in
        // formatRelativeTime.
        String result = new SimpleDateFormat("yy-MM", Locale.getDefault()).format(new Date(time));
        AppMethodBeat.o(122485);
        return result;
    }

    /**
     * 关键字高亮
     *
     * @param content 全部文本
     * @param keyword 关键字
     * @param color   关键字颜色值
     * @param before  before keyword length
     * @param after   after keyword length
     * @return 带属性的文本串
     */
    public static SpannableString highlightKeyword(String content, String keyword, int color, int before, int after) {
        AppMethodBeat.i(122486);
        if (TextUtils.isEmpty(content)) {
            SpannableString empty = new SpannableString("");
            AppMethodBeat.o(122486);
            return empty;
        }
        SpannableString span = new SpannableString(content);
        // Quoting makes regex characters in the keyword match literally.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(content);
        while (m.find()) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(color);
            // Each match is widened by before characters on the left and after on the right,
            // clamped to the text: in "abcdef" with keyword "cd", before 1 and after 1 colour
            // "bcde".
            span.setSpan(span1, Math.max(0, m.start() - before), Math.min(content.length(), m.end() + after), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        AppMethodBeat.o(122486);
        return span;
    }

    /**
     * 判断是否包含数字
     */
    public static boolean containsDigit(String s) {
        AppMethodBeat.i(122488);
        boolean containsDigit = false;
        // s must be non-null; Character.isDigit also accepts digits from other scripts, such as
        // full-width ones.
        for (int i = 0; i < s.length(); ++i) {
            if (Character.isDigit(s.charAt(i))) {
                containsDigit = true;
                break;
            }
        }
        AppMethodBeat.o(122488);
        return containsDigit;
    }

    /**
     * 图标+文本
     */
    public static SpannableString buildDrawablePrefixText(Context context, String content, @DrawableRes int resId) {
        AppMethodBeat.i(122489);
        if (context == null || TextUtils.isEmpty(content)) {
            AppMethodBeat.o(122489);
            return null;
        }
        StringBuilder stringSpan = new StringBuilder();
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // The space is a placeholder for the image span to cover; when the drawable resolves to
        // null, the text comes back without the space or a span.
        if (drawable != null) {
            stringSpan.append(" ");
        }
        stringSpan.append(content);
        SpannableString spannableString = new SpannableString(stringSpan.toString());
        if (drawable != null) {
            // The image span draws with these bounds, so the icon appears at its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            VerticallyCenteredImageSpan imgSpan = new VerticallyCenteredImageSpan(drawable);
            spannableString.setSpan(imgSpan, 0, 1, 1);
        }
        AppMethodBeat.o(122489);
        return spannableString;
    }
}

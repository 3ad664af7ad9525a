/*
 * Formats the current time with a pattern the caller gives. YEAR_SECOND and YEAR_DAY are two such
 * patterns, and YEAR_SECOND separates the time fields with underscores instead of colons.
 */
package com.sdk.orion.lib.log.upload.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class TimeUtils {

    public static final String YEAR_SECOND = "yyyy-MM-dd_HH_mm_ss_SSS";
    public static final String YEAR_DAY = "yyyy-MM-dd";

    /**
     * 按给定格式获取当前时间
     * @param pattern 日期格式
     * @return 格式化后的当前时间
     */
    public static String getFormattedTime(String pattern) {
        AppMethodBeat.i(273);
        long time = System.currentTimeMillis();
        // A fresh formatter per call means no instance is shared between threads. It uses the
        // default locale and time zone, and an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat df = new SimpleDateFormat(pattern);// 设置日期格式
        GregorianCalendar now = new GregorianCalendar();
        now.setTimeInMillis(time);
        String timeStr = df.format(now.getTime());
        AppMethodBeat.o(273);
        return timeStr;
    }
}

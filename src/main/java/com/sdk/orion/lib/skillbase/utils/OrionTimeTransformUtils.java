/*
 * Turns a timestamp in seconds into a coarse Chinese age label: years, months or days ago, else
 * today.
 */
package com.sdk.orion.lib.skillbase.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionTimeTransformUtils {

    /**
     * Months count as 31 days and a year as 12 such months, so YEAR spans 372 days.
     */
    private static final long YEAR = 32140800;//60 * 60 * 24 * 31 * 12;
    private static final long MONTH = 2678400;//60 * 60 * 24 * 31;
    private static final long DAY = 86400;//60 * 60 * 24;
    private static final long HOUR = 3600;//60 * 60;
    private static final long MINUTE = 60;

    // 把秒级时间戳转成“几年前/几个月前/几天前/今天”
    public static String getTimeFormatText(String mTime) {
        AppMethodBeat.i(43004);
        if (mTime == null) {
            AppMethodBeat.o(43004);
            return null;
        }
        long nowTime = System.currentTimeMillis() / 1000;
        long time = nowTime - Long.parseLong(mTime); //时间差    当前时间-传入时间（时间戳）
        String mReason;
        // Example: 5,356,800 s (62 days) passes only the MONTH test, giving 5356800/2678400 = 2
        // 个月前; exactly 86400 s still gives 今天.
        if (time > YEAR) {
            mReason = time / YEAR + "年前";
            AppMethodBeat.o(43004);
            return mReason;
        } else if (time > MONTH) {
            mReason = time / MONTH + "个月前";
            AppMethodBeat.o(43004);
            return mReason;
        } else if (time > DAY) {
            mReason = time / DAY + "天前";
            AppMethodBeat.o(43004);
            return mReason;
        }
        AppMethodBeat.o(43004);
        return "今天";
    }
}

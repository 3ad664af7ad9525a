/*
 * Produces the name of the current day's log file: the prefix from LogUploadManager, then the date
 * as yyyy-MM-dd, then .log. The last name and the time it was built are cached in two static
 * fields. generateFileName reuses the cached name while isSameDay finds the stored time and the
 * current time on the same calendar day, and it builds and stores a new name otherwise.
 */
package com.sdk.orion.lib.log.upload.utils;

import android.text.TextUtils;

import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LogFileNameUtils {
    /**
     * Zero until the first call. As a 1970 instant it never matches the current day, so the first
     * call always builds a name.
     */
    private static long mLastFileNameTimeStamp;
    private static String mLastFileName;

    private static DateFormat mDateFormat;

    static {
        AppMethodBeat.i(217);
        // Locale.CHINA only fixes the formatting symbols; which day a time falls on follows the
        // default time zone, as it does in isSameDay.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        AppMethodBeat.o(217);
    }

    public static String generateFileName() {
        AppMethodBeat.i(213);
        long currenttimeStamp = System.currentTimeMillis();
        if (isSameDay(mLastFileNameTimeStamp, currenttimeStamp)
            && !TextUtils.isEmpty(mLastFileName)) {
            AppMethodBeat.o(213);
            return mLastFileName;
        }
        // The prefix is read only when a new name is built, so a prefix change made during the day
        // shows up only from the next day's first call.
        mLastFileName = LogUploadManager.getInstance().getLogProfix() + mDateFormat.format(new Date(currenttimeStamp)) + ".log";
        mLastFileNameTimeStamp = currenttimeStamp;
        AppMethodBeat.o(213);
        return mLastFileName;
    }

    private static boolean isSameDay(long oneTimeMillis, long twoTimeMillis) {
        AppMethodBeat.i(215);
        Calendar oneCal = Calendar.getInstance(Locale.CHINA);
        oneCal.setTimeInMillis(oneTimeMillis);

        Calendar twoCal = Calendar.getInstance(Locale.CHINA);
        twoCal.setTimeInMillis(twoTimeMillis);

        // Both the year and the day of year must match; day of year alone would treat the same
        // date in different years as one day.
        boolean sameDay = oneCal.get(Calendar.YEAR) == twoCal.get(Calendar.YEAR) &&
                oneCal.get(Calendar.DAY_OF_YEAR) == twoCal.get(Calendar.DAY_OF_YEAR);
        AppMethodBeat.o(215);
        return sameDay;
    }
}

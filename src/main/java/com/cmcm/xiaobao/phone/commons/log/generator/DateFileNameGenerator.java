/*
 * Names log files by calendar day as prefix + yyyy-MM-dd + ".log", caching the last name and
 * recomputing it only when the day changes, so one file collects a whole day's messages.
 */
package com.cmcm.xiaobao.phone.commons.log.generator;

import android.text.TextUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFileNameGenerator implements FileNameGenerator {

    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String mLastFileName;
    private long mLastFileNameTimeStamp;
    private String mFilePrefix;

    public DateFileNameGenerator(String filePrefix) {
        mFilePrefix = filePrefix;
    }

    @Override
    public String generateFileName(File logDir) {
        long timestamp = System.currentTimeMillis();
        // The stored timestamp starts at 0 and the name empty, so the first call always builds a
        // name; later calls rebuild only when the year or day-of-year differs, e.g. with prefix
        // "xiaobao_" the name changes just after local midnight.
        if (!isSameDay(mLastFileNameTimeStamp, timestamp) || TextUtils.isEmpty(mLastFileName)) {
            mLastFileName = mFilePrefix + mDateFormat.format(new Date(timestamp)) + ".log";
            mLastFileNameTimeStamp = timestamp;
        }
        return mLastFileName;
    }

    private boolean isSameDay(long timeMillis1, long timeMillis2) {
        Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
        calendar1.setTimeInMillis(timeMillis1);

        Calendar calendar2 = Calendar.getInstance(Locale.CHINA);
        calendar2.setTimeInMillis(timeMillis2);

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }
}

/*
 * Produces one log file name per calendar day, a fixed prefix plus the date in yyyy-MM-dd form
 * plus ".log", and reuses the cached name until a call falls on another day.
 */
package com.aldazo.evtaria.speakerclient.log.filegenerator;

import android.text.TextUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFileNameGenerator implements FileNameGenerator {
	private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	private String mFilePrefix;
	
	private long mLastFileNameTimeStamp;
	private String mLastFileName;
	
	public DateFileNameGenerator(String prefix) {
		mFilePrefix = prefix;
	}

	@Override
	public String generateFileName(File dir) {
		long timestamp = System.currentTimeMillis();
    	// The empty check covers the first call, when no name exists yet and the stored timestamp
    	// is still 0.
    	if ((!isSameDay(mLastFileNameTimeStamp, timestamp)) || TextUtils.isEmpty(mLastFileName)) {
    		mLastFileName = mFilePrefix + mDateFormat.format(new Date(timestamp)) + ".log";
    		mLastFileNameTimeStamp = timestamp;
    	}
    	return mLastFileName;
	}
	
	/**
	 * Days match only when both year and day-of-year agree in the default time zone, so the same
	 * date in different years still differs.
	 */
	private boolean isSameDay(long t1, long t2) {
        Calendar cal1 = Calendar.getInstance(Locale.CHINA);
        cal1.setTimeInMillis(t1);
        Calendar cal2 = Calendar.getInstance(Locale.CHINA);
        cal2.setTimeInMillis(t2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
        		cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}

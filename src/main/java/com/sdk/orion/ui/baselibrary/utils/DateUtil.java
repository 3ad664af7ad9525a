/*
 * Formats and parses dates with a new SimpleDateFormat on each call, mostly in the default locale
 * and time zone. The getters without parameters print the current time in fixed patterns. str2Date
 * does the parsing that formatDateStr relies on. getFriendlyTime picks a relative wording from app
 * string resources by age and falls back to getYearMonth. Separate helpers turn seconds into a
 * clock string and numbers into a decimal or a labelled date.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.annotation.SuppressLint;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	/**
	 * These durations are in milliseconds, so DAY_DURATION is 86,400,000. The product is computed
	 * in int arithmetic, and it fits.
	 */
	public final static long DAY_DURATION		=	24*60*60*1000;
	public final static long HOUR_DURATION      =   60*60*1000;
	public final static long MINITE_DURATION	=	60*1000;

	@SuppressLint("SimpleDateFormat")
	public static int daysBetween(String startDate, String endDate) throws ParseException {
		AppMethodBeat.i(77358);
		int days;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(sdf.parse(startDate));
		long time1 = calendar.getTimeInMillis();
		calendar.setTime(sdf.parse(endDate));
		long time2 = calendar.getTimeInMillis();
		// The span is rounded to the nearest whole day, so a daylight-saving hour does not change
		// the count. A start on the 1st and an end on the 3rd gives 2, and swapping them gives -2.
		long between_days = Math.round((time2 - time1) / (double) DAY_DURATION);
		// Converting through a string means a span outside the int range throws
		// NumberFormatException.
		days = Integer.parseInt(String.valueOf(between_days));
		AppMethodBeat.o(77358);
		return days;
	}

	/**
	 * 格式化日期
	 *
	 * @param timestamp 时间戳
	 */
	public static String formatDate(long timestamp, String format) {
		AppMethodBeat.i(77354);
		// The timestamp is epoch milliseconds and is printed in the default time zone. An invalid
		// pattern throws IllegalArgumentException here.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(format, Locale.getDefault());
		long lastTime = timestamp;
		String date = sDateFormat.format(new Date(lastTime));
		AppMethodBeat.o(77354);
		return date;
	}

	public static String formatDateStr(String dateStr, String formatStr, String newFormatStr) {
		AppMethodBeat.i(77351);
		SimpleDateFormat sdf = new SimpleDateFormat(newFormatStr, Locale.getDefault());
		// The date is parsed with formatStr and then printed with newFormatStr. For example,
		// "2024-05-06" with "yyyy-MM-dd" and "dd/MM" gives "06/05". A date that does not match
		// formatStr gives null, as str2Date does.
		Date date = str2Date(dateStr, formatStr);
		if (date == null) {
			AppMethodBeat.o(77351);
			return null;
		}
		String formattedDate = sdf.format(date);
		AppMethodBeat.o(77351);
		return formattedDate;
	}

	/**
	 * 获取年月日
	 */
	public static String getDate() {
		AppMethodBeat.i(77338);
		String date = null;
		// The pattern separates year, month and day with dots. getYMD uses dashes and
		// getYearMonthWeekTime uses slashes.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		date = sDateFormat.format(new java.util.Date());
		AppMethodBeat.o(77338);
		return date;
	}

	/**
	 * 获取年月日时分秒
	 */
	public static String getDateTime() {
		AppMethodBeat.i(77341);
		String date = null;
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		date = sDateFormat.format(new java.util.Date());
		AppMethodBeat.o(77341);
		return date;
	}

	/**
	 * @return Return the decimal value with the specified format
	 */
	public static String getDecimalValue(float value, String pattern) {
		AppMethodBeat.i(77369);
		// The pattern is applied with the default locale's symbols and DecimalFormat's default
		// half-even rounding. For example, 3.14159f with "0.00" gives "3.14".
		DecimalFormat format = new DecimalFormat(pattern);
		String result = format.format(value);
		AppMethodBeat.o(77369);
		return result;
	}

	/**
	 * 获取友好的时间显示，当天的日期显示“几小时前”，“几分钟前”等等，其他则显示年月
	 *
	 * @param time 格式化的时间戳，注意时间戳和本地时区时差
	 */
	public static String getFriendlyTime(long time) {
		AppMethodBeat.i(77362);
		// A time in the future makes diffTime negative, which is below one minute, so it reads as
		// just now.
		long diffTime = System.currentTimeMillis() - time;
		if (diffTime < MINITE_DURATION) {
			String lastUpdateTime = BaseApp.getAppContext().getString(R.string.orion_sdk_date_just_now);
			AppMethodBeat.o(77362);
			return lastUpdateTime;
		}
		if (diffTime < HOUR_DURATION) {
			// Integer division floors the value. For example, 90 minutes is 5,400,000 ms, which
			// fails the hour test and gives nh = 5,400,000 / 3,600,000 = 1 in the next branch.
			long nm = diffTime / MINITE_DURATION;
			String lastUpdateTime = nm + BaseApp.getAppContext().getString(R.string.orion_sdk_date_pre_minute);
			AppMethodBeat.o(77362);
			return lastUpdateTime;
		}
		if (diffTime < DAY_DURATION) {
			long nh = diffTime / HOUR_DURATION;
			String lastUpdateTime = nh + BaseApp.getAppContext().getString(R.string.orion_sdk_date_pre_hour);
			AppMethodBeat.o(77362);
			return lastUpdateTime;
		}
		// Anything at least a day old shows only the year and month.
		String lastUpdateTime = getYearMonth(time);
		AppMethodBeat.o(77362);
		return lastUpdateTime;
	}

	/**
	 * 获取时分
	 */
	public static String getHourMinute() {
		AppMethodBeat.i(77347);
		String time = null;
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
		time = sDateFormat.format(new java.util.Date());
		AppMethodBeat.o(77347);
		return time;
	}

	/**
	 * 获取年月日时分秒毫秒
	 */
	public static String getMillTime() {
		AppMethodBeat.i(77340);
		String time = null;
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
		time = sDateFormat.format(new java.util.Date());
		AppMethodBeat.o(77340);
		return time;
	}

	/**
	 * 获取月日时分
	 */
	public static String getShortDateTime() {
		AppMethodBeat.i(77344);
		String time = null;
		SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd HH:mm",
				Locale.getDefault());
		time = sDateFormat.format(new java.util.Date());
		AppMethodBeat.o(77344);
		return time;
	}

	/**
	 * 将时间（秒）转换为：17:00
	 */
	public static String getTimeDuration(int duration) {
		AppMethodBeat.i(77368);
		StringBuilder stringBuilder = new StringBuilder();
		int hour = 0;
		int minute = 0;
		int second = 0;

		// Hours are taken out first and the remainder is split into minutes and seconds. Below
		// 3600 only minutes are split off. A negative input skips both branches and ends up as
		// seconds.
		if (duration >= 3600) {
			hour = duration / 3600;
			duration = duration % 3600;
			if (duration >= 60) {
				minute = duration / 60;
				duration = duration % 60;
			}

		} else if (duration >= 60) {
			minute = duration / 60;
			duration = duration % 60;
		}
		second = duration;


		// Minutes are zero-padded only when an hour part exists, and seconds are always
		// zero-padded. So 3725 gives "1:02:05", 125 gives "2:05" and 59 gives "0:59".
		if (hour > 0) {
			stringBuilder.append(hour);
			stringBuilder.append(":");
			if (minute >= 0 && minute < 10) {
				stringBuilder.append(0);
				stringBuilder.append(minute);
				stringBuilder.append(":");
			} else {
				stringBuilder.append(minute);
				stringBuilder.append(":");
			}

			if (second >= 0 && second < 10) {
				stringBuilder.append(0);
				stringBuilder.append(second);
			} else {
				stringBuilder.append(second);
			}

		} else {
			stringBuilder.append(minute);
			stringBuilder.append(":");

			if (second >= 0 && second < 10) {
				stringBuilder.append(0);
				stringBuilder.append(second);
			} else {
				stringBuilder.append(second);
			}

		}
		String time = stringBuilder.toString();
		AppMethodBeat.o(77368);
		return time;
	}

	/**
	 * 获取年月日
	 */
	public static String getYMD() {
		AppMethodBeat.i(77342);
		String date = null;
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		date = sDateFormat.format(new java.util.Date());
		AppMethodBeat.o(77342);
		return date;
	}

	/**
	 * Get the date according to the time,format: year-month
	 */
	public static String getYearMonth(long timestamp) {
		AppMethodBeat.i(77365);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
		String dateString = sdf.format(new Date(timestamp));
		AppMethodBeat.o(77365);
		return dateString;
	}

	/**
	 * 获取年月日，格式 yyyy/MM/dd
	 */
	public static String getYearMonthWeekTime() {
		AppMethodBeat.i(77346);
		String time = null;
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
		time = sDateFormat.format(new java.util.Date());
		AppMethodBeat.o(77346);
		return time;
	}

	public static String makeTime(int year, int month, int day, int hour, int minute) {
		AppMethodBeat.i(77371);
		// Each number is joined to its localized unit string with no padding or adjustment, so
		// month is shown exactly as passed in.
		String alermTimeString = year + BaseApp.getAppContext().getString(R.string.orion_sdk_date_year)
				+ (month) + BaseApp.getAppContext().getString(R.string.orion_sdk_date_month)
				+ day + BaseApp.getAppContext().getString(R.string.orion_sdk_date_day)
                + hour + BaseApp.getAppContext().getString(R.string.orion_sdk_date_hour)
                + minute + BaseApp.getAppContext().getString(R.string.orion_sdk_date_minutes);
		AppMethodBeat.o(77371);
		return alermTimeString;
	}

	public static Date str2Date(String str, String format) {
		AppMethodBeat.i(77349);
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		Date date=null;
		try {
			// SimpleDateFormat is lenient by default, so out-of-range fields roll over: month 13
			// becomes January of the next year. Text after the matched prefix is ignored. Only a
			// failure to parse the beginning returns null.
			date = sdf.parse(str);
		} catch (ParseException e) {
			AppMethodBeat.o(77349);
			return null;
		}
		AppMethodBeat.o(77349);
		return date;
	}
}

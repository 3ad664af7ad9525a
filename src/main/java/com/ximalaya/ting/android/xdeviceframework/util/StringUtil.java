/*
 * Turns raw values into display strings: counts become 万/亿 forms, epoch milliseconds become dates
 * or relative phrases, seconds become clock or 小时/分/秒 text, and byte counts become sizes. It also
 * checks email and phone formats with regular expressions, cuts strings to a display width and
 * counts characters for sharing. Methods share no state, so any call order is fine. Relative-time
 * and date output depends on the system clock and the default time zone and locale.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类，提供字符串的各种处理，如格式化、缩短、验证等。
 */
public class StringUtil
{

	public static final String	CDN_PAID_KEYPOINT			= "cdn_paid_keypoint";
	public static final String	CDN_LINKEYE_EXCEPTION		= "cdn_linkeye_exception";// linkeye异常
	public static final String	CDN_IO_EXCEPTION			= "cdn_io_exception";// io异常
	public static final String	CDN_UNKNOWN_EXCEPTION		= "cdn_unknown_exception";// 未知异常
	public static final String	CDN_CONNECTED_TOO_SLOW		= "cdn_connected_too_slow";// 链接成功，但速度过慢
	public static final String	CDN_DOWNLOAD_TOO_SLOW		= "cdn_download_too_slow";// 下载速度过慢
	public static final String	CDN_UNLOGIN_DOWNLOAD		= "cdn_unlogin_download";// cdn未登录下载
	public static final String	CDN_CONNECT_TIMEOUT			= "cdn_connect_timeout";// 连接超时
	public static final String	CDN_SOCKET_TIMEOUT			= "cdn_socket_timeout";// socket超时
	public static final String	CND_REQ_DOWNLOADINFO		= "cdn_req_downloadinfo";// 请求下载信息时出错

	public static final String	SYSTEM_EXCEPTION			= "system_exception";// 系统异常
	public static final String	CDN_CONNECT_FAIL			= "cdn_connect_fail ";// cdn连接失败
	public static final String	DNS_FAIL					= "dns_fail";// Dns 解析失败

	/**
	 * <p>
	 * 获取转换成单位为“万”或“亿”的数字字符串
	 * 
	 * @param src
	 * @return
	 */
	public static String getFriendlyNumStrAndCheckIsZero(long src, String unit)
	{

		// Zero or negative counts give "" so callers can hide them, and a null unit appends
		// nothing; for example, 150000 with unit "播放" gives "15万播放".
		return src > 0 ? new StringBuilder(getFriendlyNumStr(src)).append(unit == null ? "" : unit).toString() : "";

	}

	public static String getFriendlyNumStr(int num)
	{
		return getFriendlyNumStr((long) num);
	}

	/**
	 * 返回之后最多有一位小数
	 * 
	 * @param num
	 * @return
	 */
	public static String getFriendlyNumStr(long num)
	{
		// num / 1000 passes tenths of 万 and num / 10000 / 1000 passes tenths of 亿, with the
		// remainder truncated; for example, 123456 gives 123 and then "12.3万", and 123456789 gives
		// 12 and then "1.2亿".
		if (num < 10000)
		{
			return String.valueOf(num);
		}
		else if (num / 10000 < 10000)
		{
			return getShortenNum(num / 1000, "万");
		}
		else
		{
			return getShortenNum(num / 10000 / 1000, "亿");
		}
	}

	/**
	 * num is the value in tenths of the unit, so the last digit becomes the single decimal and a
	 * zero last digit is dropped (150 gives "15"). Both callers pass at least 10, so str_num has
	 * two or more digits and the substrings below stay in range.
	 */
	private static String getShortenNum(long num, String unit)
	{
		if (num % 10 == 0)
		{
			return String.valueOf(num / 10) + unit;
		}
		else
		{
			String str_num = String.valueOf(num);
			int pointIndex = str_num.length();
			StringBuilder sb = new StringBuilder();
			sb.append(str_num.substring(0, pointIndex - 1));
			sb.append(".").append(str_num.substring(pointIndex - 1, pointIndex));
			sb.append(unit);
			return sb.toString();
		}
	}

	public static String getFriendlyDataStr(long data)
	{
		Date date = new Date(data);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	public static String getFriendlyDataStr2(long data)
	{
		Date date = new Date(data);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(date);
	}

	/**
	 * Input is seconds; the hour field only appears from 3600 up, and fields below 10 get a
	 * leading zero. For example, 3725 gives "01:02:05", 3605 gives "01:00:05" and 75 gives
	 * "01:15".
	 */
	public static String toTime(int time)
	{

		int h, m, n;
		String s = "";
		if (time >= 3600)
		{
			h = time / 3600;
			int temp = time % 3600;
			if (temp >= 60)
			{
				m = temp / 60;
				n = temp % 60;
				s = (h < 10 ? "0" + h : "" + h) + ":" + (m < 10 ? "0" + m : "" + m) + ":"
						+ (n < 10 ? "0" + n : "" + n);
			}
			else
			{
				s = (h < 10 ? "0" + h : "" + h) + ":" + (temp < 10 ? "00:" + "0" + temp : "00:" + temp);
			}

		}
		else if (time >= 60)
		{
			m = time / 60;
			n = time % 60;
			s = (m < 10 ? "0" + m : "" + m) + ":" + (n < 10 ? "0" + n : "" + n);
		}
		else
		{
			s = time < 10 ? "00:" + "0" + time : "00:" + time;
		}
		return s;
	}

	public static final String toMBFormatString(double valueInByte)
	{

		double newDownloadSize = valueInByte;
		String sizeText = "0.00";

		// Bytes become MB by dividing by 1024 twice, and zero or negative input keeps "0.00";
		// String.format follows the default locale's decimal mark.
		double sizeInMB = newDownloadSize / 1024 / 1024;

		if (sizeInMB <= 0)
		{
			sizeText = "0.00";
		}
		else
		{
			sizeText = String.format("%.2f", sizeInMB);
		}

		return sizeText;
	}

	public static String toTimeForHistory(int time, int alltime)
	{
		// Clamping to alltime keeps the "finished" test and the formatted time within the track
		// length.
		if (time > alltime)
		{
			time = alltime;
		}
		int h, m, n;
		String s = "";
		// For example, with alltime 300 any time from 290 up gives "已播完"; tracks of 60 seconds or
		// less are never shown as finished.
		if (time + 10 >= alltime && alltime > 60)
		{// 如果当前时间和总时间 接近 10 秒
			s = "已播完";
		}

		else if (time >= 3600)
		{
			h = time / 3600;
			int temp = time % 3600;
			if (temp >= 60)
			{
				m = temp / 60;
				n = temp % 60;
				s = (h < 10 ? "0" + h : "" + h) + "小时" + (m < 10 ? "0" + m : "" + m) + "分"
						+ (n < 10 ? "0" + n : "" + n)
						+ "秒";
			}
			else
			{
				s = (h < 10 ? "0" + h : "" + h) + "小时"
						+ (temp < 10 ? "00分" + "0" + temp + "秒" : "00分" + temp + "秒");
			}

		}
		else if (time >= 60)
		{
			m = time / 60;
			n = time % 60;
			s = (m < 10 ? "0" + m : "" + m) + "分" + (n < 10 ? "0" + n : "" + n) + "秒";
		}
		else
		{
			s = time < 10 ? "00分" + "0" + time + "秒" : "00分" + time + "秒";
		}
		return s;
	}

	/**
	 * 处理时间，友好显示
	 */
	public static String getFriendlyTimeStr(String time)
	{
		long times = 0;
		try
		{
			// Text that does not parse prints a stack trace and falls back to 0, which the long
			// overload turns into "" through countTimeNew.
			times = Long.valueOf(time);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		return getFriendlyTimeStr(times);
	}

	/**
	 * 处理时间，友好显示
	 */
	public static String getFriendlyTimeStr(long time)
	{
		long currentTime = System.currentTimeMillis();
		String timeStr = null;
		long between = 0;
		long day = 0;
		long hour = 0;
		long minute = 0;
		long month = 0;

		// Zero, negative or future timestamps skip the relative phrases; countTimeNew gives "" for
		// zero or less and a yy-MM date otherwise.
		if (time <= 0 || currentTime < time)
		{
			timeStr = countTimeNew(time);
		}
		else
		{
			between = (currentTime - time) / 1000;

			if (between < 60)
			{
				timeStr = "刚刚";
			}
			else
			{
				// Units are tested from largest to smallest, with a month taken as 30 days; for
				// example, 90000 seconds ago gives day 1 and so "1天前", and anything from 30 days
				// on shows yyyy-MM.
				month = between / (30 * 24 * 3600);
				day = between / (24 * 3600);
				hour = between / 3600;
				minute = between / 60;

				if (month >= 1)
				{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
					timeStr = sdf.format(new Date(time));
				}
				else if (day >= 1)
				{
					timeStr = day + "天前";
				}
				else if (hour >= 1)
				{
					timeStr = hour + "小时前";
				}
				else if (minute >= 1)
				{
					timeStr = minute + "分钟前";
				}
				else
				{
					timeStr = "刚刚";
				}
			}
		}

		return timeStr;
	}

	/**
	 * 时间格式化处理
	 * 
	 * @param t
	 * @return
	 */
	public static String countTimeNew(long t)
	{
		String str_time = "";
		if (t <= 0)
		{
			return str_time;
		}
		else
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yy-MM");
			str_time = sdf.format(new Date(t));
			return str_time;
		}
	}

	/**
	 * 将时间毫秒值转换为友好的时长显示
	 * 
	 * @param duration
	 * @return
	 */
	public static String getFriendlyLongTime(long duration)
	{
		// Input is milliseconds, reduced by integer division so parts are truncated; for example,
		// 3900000 gives 3900 seconds, then 65 minutes, then "1小时5分钟".
		if (duration < 0)
		{
			return "0秒";
		}
		duration /= 1000;
		if (duration < 60)
		{
			return duration + "秒";
		}
		duration /= 60;
		if (duration < 60)
		{
			return duration + "分钟";
		}
		return duration / 60 + "小时" + duration % 60 + "分钟";
	}

	/**
	 * 将字节转换成文件大小的友好显示
	 * 
	 * @param length
	 * @return
	 */
	public static String getFriendlyFileSize(double length)
	{
		// Each step divides by 1024 and stops at the first unit under 1024; for example, 1572864
		// gives 1536 KB and then "1.50MB". Anything from 1024 MB up is shown in G.
		if (length < 1024)
		{
			return String.format("%.2f", length) + "B";
		}
		else
		{
			length /= 1024;
		}

		if (length < 1024)
		{
			return String.format("%.2f", length) + "KB";
		}
		else
		{
			length /= 1024;
		}

		if (length < 1024)
		{
			return String.format("%.2f", length) + "MB";
		}
		else
		{
			length /= 1024;
			return String.format("%.2f", length) + "G";
		}
	}

	public static String convertTime(long t)
	{
		return getFriendlyTimeStr(t);
	}

	/**
	 * 检测email是否合法
	 * 
	 * @param email
	 * @return
	 */
	public static boolean verifiEmail(String email)
	{
		// Leading and trailing whitespace is accepted, and the domain must end in a dot followed
		// by letters only.
		String check = "^\\s*\\w[\\w-]*(?:\\.[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(email);
		matcher.matches();
		return matcher.matches();
	}

	/**
	 * 检测phone是否合法
	 * 
	 * @param phone
	 * @return
	 */
	public static boolean verifiPhone(String phone)
	{
		// Matches exactly 11 digits whose first digit is 1, with nothing else allowed.
		String check = "^(1)\\d{10}$";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(phone);
		return matcher.matches();
	}

	/**
	 * 将字符串裁剪到指定长度
	 * 
	 * @param str
	 * @param length
	 * @return
	 */
	public static String truncate(String str, int length)
	{
		return truncate(str, length, "...");
	}

	/**
	 * 将字符串裁剪到指定长度,并加上后缀
	 * 
	 * @param str
	 * @param length
	 * @return
	 */
	public static String truncate(String str, int length, String endStr)
	{
		if (str == null || str.trim().equals(""))
		{
			return "";
		}
		try
		{
			// Width is the GBK byte length, so a Chinese character counts 2 and ASCII counts 1.
			// Strings already within length come back unchanged and without endStr.
			if (str.getBytes("GBK").length <= length)
				return str;
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			return str;
		}
		StringBuffer sb = new StringBuffer();
		int count = 0;
		char[] ch = str.toCharArray();
		// Wide characters count 2 and others 1, and a character is kept only while it still fits.
		// Once one is skipped, count is past the limit and all later ones are skipped too. For
		// example, length 5 with "ab中文字" keeps "ab中" (width 4) and adds "...". endStr is added
		// after the cut, so the result can be wider than length.
		for (int i = 0; i < ch.length; i++)
		{
			char c = ch[i];
			if (isChineseOrJapanese(c))
			{
				if (count <= length - 2)
				{
					sb.append(c);
				}
				count += 2;
			}
			else
			{
				if (count < length)
				{
					sb.append(c);
				}
				count += 1;
			}
		}
		return sb.append(endStr).toString();
	}

	private static boolean isChineseOrJapanese(char c)
	{
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		// Besides ideographs, kana, CJK symbols, full-width forms and general punctuation also
		// count as double width in truncate.
		return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
				|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| ub == Character.UnicodeBlock.GENERAL_PUNCTUATION || ub == Character.UnicodeBlock.HIRAGANA
				|| ub == Character.UnicodeBlock.KATAKANA;
	}

	/**
	 * 
	 * @param content
	 * @return 进行分享资讯时，字数统计 英文两个算汉字一个
	 */
	public static int getShareContentLength(String content)
	{
		int length_english = 0;
		int length_chinese = 0;
		for (int i = 0; i < content.length(); i++)
		{
			char c = content.charAt(i);
			if (isChineseChar(c))
			{
				length_chinese++;
			}
			else
			{
				length_english++;
			}
		}
		// Characters not counted as Chinese count as half, with integer division; for example, 3
		// Latin plus 2 Chinese characters gives 3 / 2 + 2 = 3.
		return length_english / 2 + length_chinese;
	}

	public static boolean isChineseChar(char c)
	{
		String cStr = String.valueOf(c);
		// Any character encoding to more than one byte in the platform default charset counts as
		// Chinese, so the result depends on that charset.
		if (cStr.getBytes().length > 1)
		{
			return true;
		}
		return false;
	}

	/**
	 * 将字符串判空，如果为 null，则返回 ""；否则返回原串。
	 * 
	 * @param str
	 * @return
	 */
	public static String trimNull(String str)
	{
		return str == null ? "" : str;
	}

	/**
	 * 返回字符串中的第一串数字
	 * 
	 * @param content
	 * @return
	 */
	public static String getNumbers(String content)
	{
		// Returns only the first run of digits, so "ab12cd34" gives "12", and text with no digit
		// gives "".
		Pattern pattern = Pattern.compile("\\d+");
		Matcher matcher = pattern.matcher(content);
		if (matcher.find())
		{
			return matcher.group(0);
		}
		return "";
	}

}

/*
 * Static helpers that turn raw numbers into display text and check user input, with no shared
 * state. Millisecond timestamps become dates or Chinese relative phrases, durations become
 * clock-style or Chinese minute and second strings, counts become ten-thousand and hundred-million
 * abbreviations, and byte counts become B/KB/MB/G. Other helpers mask phone numbers, measure and
 * truncate text with CJK characters weighted double, parse hex strings, and validate emails, phone
 * numbers and SMS codes by regular expression. Several methods chain: getFriendlyTimeStr falls
 * back to countTimeNew, and getFriendlyNumStr hands off to getShortenNum. Every method except
 * trimNull opens with AppMethodBeat.i and repeats AppMethodBeat.o with the same number before each
 * return or throw, so a new exit path should do the same.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.text.TextUtils;

import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil
{
  /**
   * Public string tags naming CDN failure kinds; the exact characters of each value, whitespace
   * included, form the tag.
   */
  public static final String CDN_CONNECT_FAIL = "cdn_connect_fail ";
  public static final String CDN_CONNECT_TIMEOUT = "cdn_connect_timeout";
  public static final String CDN_DOWNLOAD_TOO_SLOW = "cdn_download_too_slow";
  public static final String CDN_IO_EXCEPTION = "cdn_io_exception";
  public static final String CDN_LINKEYE_EXCEPTION = "cdn_linkeye_exception";
  public static final String CDN_PAID_KEYPOINT = "cdn_paid_keypoint";
  public static final String CDN_SOCKET_TIMEOUT = "cdn_socket_timeout";
  public static final String CDN_UNKNOWN_EXCEPTION = "cdn_unknown_exception";
  public static final String CDN_UNLOGIN_DOWNLOAD = "cdn_unlogin_download";
  public static final String CND_REQ_DOWNLOADINFO = "cdn_req_downloadinfo";
  public static final String CDN_CONNECTED_TOO_SLOW = "cdn_connected_too_slow";

  public static final String DNS_FAIL = "dns_fail";
  public static final String SYSTEM_EXCEPTION = "system_exception";


  public static String convertTime(long time)
  {
    AppMethodBeat.i(34785);
    String str = getFriendlyTimeStr(time);
    AppMethodBeat.o(34785);
    return str;
  }

  /**
   * Formats a positive timestamp as two-digit year and month in the default time zone, for example
   * "24-03"; zero or negative input gives an empty string, which getFriendlyTimeStr relies on for
   * unset times.
   */
  public static String countTimeNew(long time)
  {
    AppMethodBeat.i(34779);
    if (time <= 0L)
    {
      AppMethodBeat.o(34779);
      return "";
    }
    String str = new SimpleDateFormat("yy-MM").format(new Date(time));
    AppMethodBeat.o(34779);
    return str;
  }

  /**
   * The UTC zone keeps the local offset from being added to the duration, so 125000 ms gives
   * "02:05"; only minutes and seconds print, so 3725000 ms also gives "02:05".
   */
  public static String getDurationInMinute(long duration)
  {
    AppMethodBeat.i(34815);
    Date date = new Date(duration);
    SimpleDateFormat format = new SimpleDateFormat("mm:ss");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    String str = format.format(date);
    AppMethodBeat.o(34815);
    return str;
  }

  public static String getFriendlyData(long time, String pattern)
  {
    AppMethodBeat.i(34766);
    Date date = new Date(time);
    String str = new SimpleDateFormat(pattern).format(date);
    AppMethodBeat.o(34766);
    return str;
  }

  public static String getFriendlyDataStr(long time)
  {
    AppMethodBeat.i(34764);
    Date date = new Date(time);
    String str = new SimpleDateFormat("yyyy-MM-dd").format(date);
    AppMethodBeat.o(34764);
    return str;
  }

  public static String getFriendlyDataStr2(long time)
  {
    AppMethodBeat.i(34765);
    Date date = new Date(time);
    String str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    AppMethodBeat.o(34765);
    return str;
  }

  /**
   * Divides by 1024 until the value is under 1024, always with two decimals: 1536 gives "1.50KB".
   * At the gigabyte step the divide happens inside the format call, so 3 * 1024^3 gives "3.00G";
   * the decimal separator follows the default locale.
   */
  public static String getFriendlyFileSize(double size)
  {
    AppMethodBeat.i(34783);
    String str;
    if (size < 1024.0D)
    {
      str = String.format("%.2f", new Object[] { Double.valueOf(size) }) + "B";
      AppMethodBeat.o(34783);
      return str;
    }
    size /= 1024.0D;
    if (size < 1024.0D)
    {
      str = String.format("%.2f", new Object[] { Double.valueOf(size) }) + "KB";
      AppMethodBeat.o(34783);
      return str;
    }
    size /= 1024.0D;
    if (size < 1024.0D)
    {
      str = String.format("%.2f", new Object[] { Double.valueOf(size) }) + "MB";
      AppMethodBeat.o(34783);
      return str;
    }
    str = String.format("%.2f", new Object[] { Double.valueOf(size / 1024.0D) }) + "G";
    AppMethodBeat.o(34783);
    return str;
  }

  /**
   * Turns milliseconds into Chinese seconds, minutes or hours plus minutes, truncating each step.
   * 59999 ms gives "59秒", 3900000 ms gives 65 minutes and so "1小时5分钟", and 3600000 ms gives "1小时"
   * because a zero minute remainder is dropped; negative input gives "0秒".
   */
  public static String getFriendlyLongTime(long time)
  {
    AppMethodBeat.i(34781);
    if (time < 0L)
    {
      AppMethodBeat.o(34781);
      return "0秒";
    }
    String str;
    time /= 1000L;
    if (time < 60L)
    {
      str = time + "秒";
      AppMethodBeat.o(34781);
      return str;
    }
    time /= 60L;
    if ((time < 60L) && (time > 0L))
    {
      str = time + "分钟";
      AppMethodBeat.o(34781);
      return str;
    }
    str = time / 60L + "小时";
    time %= 60L;
    if (time > 0L)
      str = str + time + "分钟";
    AppMethodBeat.o(34781);
    return str;
  }

  public static String getFriendlyNumStr(int num)
  {
    AppMethodBeat.i(34760);
    String str = getFriendlyNumStr((long) num);
    AppMethodBeat.o(34760);
    return str;
  }

  /**
   * Counts under 10000 print as-is. Up to 9999万 the count is passed in thousands, so getShortenNum
   * can show one decimal of 万: 12345 becomes 12, then "1.2万", and 19999 becomes "1.9万" since
   * nothing rounds. Larger counts go in units of ten million to show 亿: 123456789 gives "1.2亿".
   */
  public static String getFriendlyNumStr(long num)
  {
    AppMethodBeat.i(34762);
    String str;
    if (num < 10000L)
    {
      str = String.valueOf(num);
      AppMethodBeat.o(34762);
      return str;
    }
    if (num / 10000L < 10000L)
    {
      str = getShortenNum(num / 1000L, "万");
      AppMethodBeat.o(34762);
      return str;
    }
    str = getShortenNum(num / 10000L / 1000L, "亿");
    AppMethodBeat.o(34762);
    return str;
  }

  /**
   * Zero or negative counts give an empty string rather than "0"; a null suffix counts as empty.
   */
  public static String getFriendlyNumStrAndCheckIsZero(long num, String suffix)
  {
    AppMethodBeat.i(34758);
    if (num > 0L)
    {
      String numStr = getFriendlyNumStr(num);
      String suffixStr;
      if (suffix == null)
        suffixStr = "";
      else
        suffixStr = suffix;
      String str = numStr + suffixStr;
      AppMethodBeat.o(34758);
      return str;
    }
    AppMethodBeat.o(34758);
    return "";
  }

  /**
   * Like getFriendlyNumStr but with a "w+" unit and no decimal: 12345 gives "1w+" and 120000 gives
   * "12w+". From 10,000,000 upward the result is capped at "999w+".
   */
  public static String getFriendlyNumStrSearch(long num)
  {
    AppMethodBeat.i(34761);
    String str;
    if (num < 10000L)
    {
      str = String.valueOf(num);
      AppMethodBeat.o(34761);
      return str;
    }
    if (num / 10000L < 1000L)
    {
      str = getShortenNumNew(num / 1000L, "w+");
      AppMethodBeat.o(34761);
      return str;
    }
    AppMethodBeat.o(34761);
    return "999w+";
  }

  /**
   * Non-numeric and null text both raise NumberFormatException in Long.valueOf, leaving 0, which
   * getFriendlyTimeStr turns into an empty string.
   */
  public static String getFriendlyTimeStr(String time)
  {
    AppMethodBeat.i(34777);
    long parsedTime = 0L;
    try
    {
      parsedTime = Long.valueOf(time).longValue();
    }
    catch (NumberFormatException e)
    {
      e.printStackTrace();
    }
    String str = getFriendlyTimeStr(parsedTime);
    AppMethodBeat.o(34777);
    return str;
  }

  /**
   * Only past, positive timestamps get a relative phrase; future or non-positive ones go to
   * countTimeNew. Elapsed time is in whole seconds, and the largest unit that reaches one wins.
   */
  public static String getFriendlyTimeStr(long time)
  {
    AppMethodBeat.i(34778);
    long l = System.currentTimeMillis();
    String str;
    if ((time > 0L) && (l >= time))
    {
      // Example: 2 days 5 hours ago gives days 2 and "2天前"; 30 or more days, counted as 30-day
      // months, switch to an absolute "yyyy-MM".
      l = (l - time) / 1000L;
      if (l < 60L)
      {
        str = "刚刚";
      }
      else
      {
        long months = l / 30L / 24L / 3600L;
        long days = l / 24L / 3600L;
        long hours = l / 3600L;
        long minutes = l / 60L;
        if (months >= 1L)
        {
          str = new SimpleDateFormat("yyyy-MM").format(new Date(time));
        }
        else if (days >= 1L)
        {
          str = days + "天前";
        }
        else if (hours >= 1L)
        {
          str = hours + "小时前";
        }
        else if (minutes >= 1L)
        {
          str = minutes + "分钟前";
        }
        else
        {
          str = "刚刚";
        }
      }
    }
    else
    {
      str = countTimeNew(time);
    }
    AppMethodBeat.o(34778);
    return str;
  }

  /**
   * Replaces characters at indexes 3 to 6 with '*', keeping the rest: "13812345678" becomes
   * "138****5678" and "12345" becomes "123**". Null or empty input gives "".
   */
  public static String getGonePhoneNum(String phone)
  {
    AppMethodBeat.i(34799);
    if (!TextUtils.isEmpty(phone))
    {
      char[] chars = phone.toCharArray();
      StringBuilder builder = new StringBuilder("");
      int i = 0;
      while (i < chars.length)
      {
        if ((i >= 3) && (i < 7))
          builder.append('*');
        else
          builder.append(chars[i]);
        i += 1;
      }
      String str = builder.toString();
      AppMethodBeat.o(34799);
      return str;
    }
    AppMethodBeat.o(34799);
    return "";
  }

  /**
   * Returns only the first run of digits: "abc123def45" gives "123", and text with no digit gives
   * "".
   */
  public static String getNumbers(String text)
  {
    AppMethodBeat.i(34796);
    Matcher matcher = Pattern.compile("\\d+").matcher(text);
    if (matcher.find())
    {
      String str = matcher.group(0);
      AppMethodBeat.o(34796);
      return str;
    }
    AppMethodBeat.o(34796);
    return "";
  }

  /**
   * num is the value in tenths of the unit, so it has at least two digits from both callers. A
   * zero last digit drops the decimal (120 gives "12万"); otherwise a point goes before the last
   * digit (12 gives "1.2万").
   */
  private static String getShortenNum(long num, String unit)
  {
    AppMethodBeat.i(34763);
    String str;
    if (num % 10L == 0L)
    {
      str = String.valueOf(num / 10L) + unit;
      AppMethodBeat.o(34763);
      return str;
    }
    str = String.valueOf(num);
    int i = str.length() - 1;
    String result = str.substring(0, i) + "." + str.substring(i, i + 1) + unit;
    AppMethodBeat.o(34763);
    return result;
  }

  /**
   * Unlike getShortenNum, the last digit is simply removed rather than shown as a decimal, so 12
   * and 19 both give "1" plus the unit.
   */
  private static String getShortenNumNew(long num, String unit)
  {
    AppMethodBeat.i(34809);
    String str;
    if (num % 10L == 0L)
    {
      str = String.valueOf(num / 10L) + unit;
      AppMethodBeat.o(34809);
      return str;
    }
    str = String.valueOf(num);
    str = str.substring(0, str.length() - 1) + unit;
    AppMethodBeat.o(34809);
    return str;
  }

  // Chinese characters count as one, all other characters as half
  public static int getShareContentLength(String content)
  {
    AppMethodBeat.i(34794);
    int chineseCount = 0;
    int otherCount = 0;
    int i = 0;
    while (i < content.length())
    {
      if (isChineseChar(content.charAt(i)))
        chineseCount += 1;
      else
        otherCount += 1;
      i += 1;
    }
    int length = chineseCount + otherCount / 2;
    AppMethodBeat.o(34794);
    return length;
  }

  /**
   * Each pair of hex digits, high nibble first, fills one byte: "0aFF" gives 0x0A and 0xFF. Output
   * length is half the string length, so a trailing odd character is ignored.
   */
  public static byte[] hexStr2ByteArray(String hex)
  {
    AppMethodBeat.i(34816);
    byte[] bytes = new byte[hex.length() / 2];
    int i = 0;
    int j = 0;
    while (i < bytes.length)
    {
      bytes[i] = ((byte)((byte)(Character.digit(hex.charAt(j), 16) & 0xFF) << 4 | (byte)(Character.digit(hex.charAt(j + 1), 16) & 0xFF)));
      j += 2;
      i += 1;
    }
    AppMethodBeat.o(34816);
    return bytes;
  }

  /**
   * A character counts as Chinese whenever it encodes to more than one byte in the default
   * charset; on Android that is UTF-8, so any non-ASCII character, accented Latin included,
   * returns true.
   */
  public static boolean isChineseChar(char c)
  {
    AppMethodBeat.i(34795);
    boolean bool;
    if (String.valueOf(c).getBytes().length > 1)
      bool = true;
    else
      bool = false;
    AppMethodBeat.o(34795);
    return bool;
  }

  /**
   * Membership is by Unicode block, so CJK punctuation, general punctuation such as dashes and
   * quotes, and halfwidth or fullwidth forms also count, along with hiragana and katakana.
   */
  private static boolean isChineseOrJapanese(char c)
  {
    AppMethodBeat.i(34793);
    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
    if ((block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) && (block != Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) && (block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) && (block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) && (block != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) && (block != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) && (block != Character.UnicodeBlock.GENERAL_PUNCTUATION) && (block != Character.UnicodeBlock.HIRAGANA) && (block != Character.UnicodeBlock.KATAKANA))
    {
      AppMethodBeat.o(34793);
      return false;
    }
    AppMethodBeat.o(34793);
    return true;
  }

  /**
   * Strips only plain spaces and '\n' from both ends; tabs and '\r' stay. The j < i guard stops
   * the second loop from passing the first, so an all-space string becomes "". The original
   * instance comes back when nothing is removed.
   */
  public static String removeSpaceAndEndLineFeedInHeadAndTail(String text)
  {
    AppMethodBeat.i(34813);
    if (TextUtils.isEmpty(text))
    {
      AppMethodBeat.o(34813);
      return text;
    }
    int i = text.length();
    int j = 0;
    while ((j < i) && ((text.charAt(j) == ' ') || (text.charAt(j) == '\n')))
      j += 1;
    while ((j < i) && ((text.charAt(i - 1) == ' ') || (text.charAt(i - 1) == '\n')))
      i -= 1;
    if ((j > 0) || (i < text.length()))
      text = text.substring(j, i);
    AppMethodBeat.o(34813);
    return text;
  }

  /**
   * Accepts 0 to 3600 seconds and throws outside that range. Parts are not padded: 125 gives
   * "2'5''" and 3600 gives "60'0''".
   */
  public static String secondToTime(int seconds)
  {
    AppMethodBeat.i(34767);
    if ((seconds > 3600) || (seconds < 0))
    {
      IllegalStateException e = new IllegalStateException("时长必须大于等于0， 且时长最长为 3600 秒");
      AppMethodBeat.o(34767);
      throw e;
    }
    int i = seconds / 60;
    seconds %= 60;
    Locale locale = Locale.US;
    Integer minuteValue = Integer.valueOf(i);
    Integer secondValue = Integer.valueOf(seconds);
    String str = String.format(locale, "%d'%d''", new Object[] { minuteValue, secondValue });
    AppMethodBeat.o(34767);
    return str;
  }

  /**
   * Same range as secondToTime, but out-of-range input throws only when ConstantsOpenSdk.isDebug
   * is set and otherwise gives "0分0秒"; 125 gives "2分5秒".
   */
  public static String secondToTime2(int seconds)
  {
    AppMethodBeat.i(34768);
    if ((seconds > 3600) || (seconds < 0))
    {
      if (ConstantsOpenSdk.isDebug)
      {
        IllegalStateException e = new IllegalStateException("时长必须大于等于0， 且时长最长为 3600 秒");
        AppMethodBeat.o(34768);
        throw e;
      }
      AppMethodBeat.o(34768);
      return "0分0秒";
    }
    int i = seconds / 60;
    seconds %= 60;
    Locale locale = Locale.US;
    Integer minuteValue = Integer.valueOf(i);
    Integer secondValue = Integer.valueOf(seconds);
    String str = String.format(locale, "%d分%d秒", new Object[] { minuteValue, secondValue });
    AppMethodBeat.o(34768);
    return str;
  }

  /**
   * Pads minutes and seconds to two digits with no hour cap: 125 gives "02分05秒" and 3725 gives
   * "62分05秒".
   */
  public static String secondToTime3(long seconds)
  {
    AppMethodBeat.i(34769);
    long minutes = seconds / 60L;
    seconds %= 60L;
    String str;
    if (minutes < 10L)
      str = new StringBuilder().append("").append("0").toString();
    else
      str = "";
    str = str + minutes + "分";
    if (seconds < 10L)
      str = str + "0";
    str = str + seconds + "秒";
    AppMethodBeat.o(34769);
    return str;
  }

  /**
   * Only values strictly between 0 and 1 are turned into discount digits, by keeping what follows
   * the point in toSpecFormatNumber's output: 0.85 gives "85" and 0.9 gives "9". Anything else
   * prints as a double, so 1 gives "1.0".
   */
  public static String toDisCountFormatNumber(double value)
  {
    AppMethodBeat.i(34798);
    String str;
    if ((value >= 1.0D) || (value <= 0.0D))
    {
      str = "" + value;
      AppMethodBeat.o(34798);
      return str;
    }
    str = toSpecFormatNumber(value);
    if ((!TextUtils.isEmpty(str)) && (str.contains(".")) && (str.length() > str.indexOf(".")))
      str = str.substring(str.indexOf(".") + 1);
    AppMethodBeat.o(34798);
    return str;
  }

  /**
   * Converts bytes to megabytes with two decimals: 1572864 gives "1.50". Zero and negative sizes
   * give "0.00".
   */
  public static final String toMBFormatString(double size)
  {
    AppMethodBeat.i(34774);
    size = size / 1024.0D / 1024.0D;
    String str;
    if (size <= 0.0D)
    {
      str = "0.00";
      AppMethodBeat.o(34774);
      return str;
    }
    str = String.format("%.2f", new Object[] { Double.valueOf(size) });
    AppMethodBeat.o(34774);
    return str;
  }

  /**
   * Rounds to two decimals, then drops trailing zeros and a bare trailing point: 2.50 gives "2.5"
   * and 3.00 gives "3". The formatter uses the default locale, so if the decimal mark there is not
   * '.' the text comes back unstripped.
   */
  public static String toSpecFormatNumber(double value)
  {
    AppMethodBeat.i(34797);
    Formatter formatter = new Formatter().format("%.2f", new Object[] { Double.valueOf(value) });
    String str = "";
    if (formatter != null)
    {
      String formatted = formatter.toString();
      str = formatted;
      if (formatted.indexOf(".") > 0)
        str = formatted.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }
    AppMethodBeat.o(34797);
    return str;
  }

  /**
   * Pads each part to two digits and shows hours only from 3600 seconds: 3725 gives "01:02:05",
   * 3605 gives "01:00:05", 125 gives "02:05" and 5 gives "00:05".
   */
  public static String toTime(int seconds)
  {
    AppMethodBeat.i(34773);
    if (seconds >= 3600)
    {
      int k = seconds / 3600;
      seconds %= 3600;
      if (seconds >= 60)
      {
        int i = seconds / 60;
        int j = seconds % 60;
        String time = "";
        if (k < 10)
          time = "" + "0";
        time = new StringBuilder().append(time).append(k).toString() + ":";
        if (i < 10)
          time = time + "0";
        time = new StringBuilder().append(time).append(i).toString() + ":";
        if (j < 10)
          time = time + "0";
        time = new StringBuilder().append(time).append(j).toString();
        AppMethodBeat.o(34773);
        return time;
      }
      String hourPrefix = "";
      if (k < 10)
        hourPrefix = "" + "0";
      String hourStr = hourPrefix + k + ":";
      String time;
      if (seconds < 10)
        time = "00:0";
      else
        time = "00:";
      time = hourStr + time + seconds;
      AppMethodBeat.o(34773);
      return time;
    }
    String time;
    if (seconds >= 60)
    {
      int i = seconds / 60;
      int j = seconds % 60;
      time = "";
      if (i < 10)
        time = "" + "0";
      time = new StringBuilder().append(time).append(i).toString() + ":";
      if (j < 10)
        time = time + "0";
      time = new StringBuilder().append(time).append(j).toString();
      AppMethodBeat.o(34773);
      return time;
    }
    if (seconds < 10)
    {
      time = "00:0" + seconds;
      AppMethodBeat.o(34773);
      return time;
    }
    time = "00:" + seconds;
    AppMethodBeat.o(34773);
    return time;
  }

  /**
   * Clamps position to duration first. A position within 10 seconds of the end counts as finished
   * ("已播完"), but only for durations over 60 seconds: position 95 of 100 is finished, while 45 of
   * 50 gives "00分45秒".
   */
  public static String toTimeForHistory(int position, int duration)
  {
    AppMethodBeat.i(34776);
    int i = position;
    if (position > duration)
      i = duration;
    if ((i + 10 >= duration) && (duration > 60))
    {
      AppMethodBeat.o(34776);
      return "已播完";
    }
    int j;
    String str1;
    String str2;
    // Hour formats pad every part: 3725 gives "01小时02分05秒", and 3605 takes the zero-minute path to
    // "01小时00分05秒".
    if (i >= 3600)
    {
      j = i / 3600;
      i %= 3600;
      if (i >= 60)
      {
        int minutes = i / 60;
        int seconds = i % 60;
        str1 = "";
        if (j < 10)
          str1 = str1 + "0";
        str1 = new StringBuilder().append(str1).append(j).toString() + "小时";
        if (minutes < 10)
          str1 = str1 + "0";
        str1 = new StringBuilder().append(str1).append(minutes).toString() + "分";
        if (seconds < 10)
          str1 = str1 + "0";
        str1 = new StringBuilder().append(str1).append(seconds).toString() + "秒";
        AppMethodBeat.o(34776);
        return str1;
      }
      str2 = "";
      if (j < 10)
        str2 = "" + "0";
      if (i < 10)
        str1 = "00分0";
      else
        str1 = "00分";
      str1 = str2 + j + "小时" + str1 + i + "秒";
      AppMethodBeat.o(34776);
      return str1;
    }
    if (i >= 60)
    {
      j = i / 60;
      int seconds = i % 60;
      str1 = "";
      if (j < 10)
        str1 = "" + "0";
      str1 = new StringBuilder().append(str1).append(j).toString() + "分";
      if (seconds < 10)
        str1 = str1 + "0";
      str2 = new StringBuilder().append(str1).append(seconds).toString() + "秒";
      AppMethodBeat.o(34776);
      return str2;
    }
    if (i < 10)
      str1 = "00分0" + i + "秒";
    else
      str1 = "00分" + i + "秒";
    AppMethodBeat.o(34776);
    return str1;
  }

  /**
   * Minutes and seconds padded to two digits with prime and double-prime marks and no hour cap:
   * 125 gives "02'05\"".
   */
  public static String toTimeSpec(int seconds)
  {
    AppMethodBeat.i(34808);
    long l = seconds / 60;
    seconds %= 60;
    String str = "";
    if (l < 10L)
      str = "" + "0";
    str = str + l + "'";
    if (seconds < 10)
      str = str + "0";
    str = str + seconds + "\"";
    AppMethodBeat.o(34808);
    return str;
  }

  /**
   * Maps null to an empty string; other input, including whitespace, is returned untouched.
   */
  public static String trimNull(String text)
  {
    if (text == null)
      text = "";
    return text;
  }

  /**
   * Uses "..." as the suffix; see the three-argument form for how width is counted.
   */
  public static String truncate(String text, int maxLength)
  {
    AppMethodBeat.i(34791);
    text = truncate(text, maxLength, "...");
    AppMethodBeat.o(34791);
    return text;
  }

  // Chinese and Japanese characters take two units of maxLength, all others one
  public static String truncate(String text, int maxLength, String suffix)
  {
    AppMethodBeat.i(34792);
    if ((text == null) || (text.trim().equals("")))
    {
      AppMethodBeat.o(34792);
      return "";
    }
    int byteLength;
    try
    {
      byteLength = text.getBytes("GBK").length;
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      AppMethodBeat.o(34792);
      return text;
    }
    if (byteLength <= maxLength)
    {
      AppMethodBeat.o(34792);
      return text;
    }
    StringBuffer buffer = new StringBuffer();
    char[] chars = text.toCharArray();
    int count = 0;
    int i = 0;
    // The count keeps rising after the budget is used up, so once a character is skipped none
    // after it are added. Example: "中文abc" with maxLength 4 keeps both Chinese characters (count
    // 0, then 2, each at most 2) and drops 'a' at count 4, giving "中文...".
    while (i < chars.length)
    {
      char c = chars[i];
      if (isChineseOrJapanese(c))
      {
        if (count <= maxLength - 2)
          buffer.append(c);
        count += 2;
      }
      else
      {
        if (count < maxLength)
          buffer.append(c);
        count += 1;
      }
      i += 1;
    }
    String str = buffer.append(suffix).toString();
    AppMethodBeat.o(34792);
    return str;
  }

  public static boolean verifiEmail(String email)
  {
    AppMethodBeat.i(34787);
    boolean bool = false;
    if ((!TextUtils.isEmpty(email)) && (email.length() <= 320) && (email.contains("@")))
    {
      try
      {
        bool = Pattern.compile("^\\s*\\w[\\w-]*(?:\\.[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$").matcher(email).matches();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      AppMethodBeat.o(34787);
      return bool;
    }
    AppMethodBeat.o(34787);
    return false;
  }

  /**
   * Exactly 11 ASCII digits starting with 1: "13812345678" passes, while "+8613812345678" and
   * "1381234567" fail.
   */
  public static boolean verifiPhone(String phone)
  {
    AppMethodBeat.i(34788);
    if (TextUtils.isEmpty(phone))
    {
      AppMethodBeat.o(34788);
      return false;
    }
    boolean bool = Pattern.compile("^(1)\\d{10}$").matcher(phone).matches();
    AppMethodBeat.o(34788);
    return bool;
  }

  /**
   * Country code "86" applies the 11-digit rule in verifiPhone. Any other code, null included,
   * accepts a string of one or more digits of any length.
   */
  public static boolean verifyGlobalPhone(String countryCode, String phone)
  {
    AppMethodBeat.i(34790);
    if (TextUtils.isEmpty(phone))
    {
      AppMethodBeat.o(34790);
      return false;
    }
    if (TextUtils.equals("86", countryCode))
    {
      boolean bool = verifiPhone(phone);
      AppMethodBeat.o(34790);
      return bool;
    }
    boolean bool = Pattern.compile("\\d+").matcher(phone).matches();
    AppMethodBeat.o(34790);
    return bool;
  }

  /**
   * Requires exactly six digits, leading zeros allowed: "012345" passes and "12345" fails.
   */
  public static boolean verifySmsCode(String code)
  {
    AppMethodBeat.i(34789);
    if (TextUtils.isEmpty(code))
    {
      AppMethodBeat.o(34789);
      return false;
    }
    boolean bool = Pattern.compile("\\d{6}").matcher(code).matches();
    AppMethodBeat.o(34789);
    return bool;
  }
}

/*
 * Wraps a Calendar that is either passed in or parsed from an ISO 8601 string with Gson's
 * ISO8601Utils. It formats the date and time as zero-padded dashed text, or as unpadded Chinese
 * year, month and day text. The static helpers parse and format in one call.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;

public class CalendarUtil {

    public Calendar cal;

    public CalendarUtil(Calendar cal) {
        this.cal = cal;
    }

    public CalendarUtil(String isoDateString) {
        // When parsing fails, cal stays null and the getters then have no calendar to read.
        cal = getYyyyMmDdFromIsoDate(isoDateString);
    }

    public String getYYYY() {
        return "" + cal.get(Calendar.YEAR);
    }

    public String getMmDd() {
        // Calendar.MONTH counts from 0, hence the +1; March 5 gives 2+1=3 and the text "03-05".
        int month = cal.get(Calendar.MONTH) + 1;
        int date = cal.get(Calendar.DATE);

        return (month < 10 ? "0" + month : month) + "-"
                + ((date < 10) ? "0" + date : date);
    }

    public String getMmDdChinese() {
        // There is no padding here, so March 5 becomes "3月5日".
        return (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DATE) + "日";
    }

    public String getYyyyMmDd() {
        return getYYYY() + "-" + getMmDd();
    }

    public String getYyyyMmDdChinese() {
        return getYYYY() + "年" + getMmDdChinese();
    }

    public Calendar getYyyyMmDdFromIsoDate(String isoDateString) {
        Calendar cal = null;
        try {
            cal = Calendar.getInstance();
            // The parsed instant is set on a Calendar in the default time zone, so the fields read
            // later reflect that zone.
            cal.setTime(ISO8601Utils.parse(isoDateString, new ParsePosition(0)));
        } catch (ParseException e) {
            e.printStackTrace();
            cal = null;
        }
        return cal;

    }

    // 获取格式为"2000-10-10"的时间
    public static String getYyyyMmDdFromISODate(String isoDateString) {
        CalendarUtil date = new CalendarUtil(isoDateString);
        return date.getYyyyMmDd();
    }

    // 获取格式为"2000-10-10 23:22:12"的时间
    public static String getYyyyMmDdHhMmSsFromISODate(String isoDateString) {
        return new CalendarUtil(isoDateString).getYyyyMmDdHhMmSs();
    }

    public String getYyyyMmDdHhMmSs() {
        return getYYYY() + "-" + getMmDd() + " " + getHhMmSs();
    }

    public String getHhMmSs() {
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);

        // Each field under 10 gets a leading "0", so 9:5:7 becomes "09:05:07".
        return ((h < 10) ? "0" + h : h) + ":" + ((m < 10) ? "0" + m : m) + ":"
                + ((s < 10) ? "0" + s : s);
    }
}

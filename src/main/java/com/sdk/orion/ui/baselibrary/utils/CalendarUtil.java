/*
 * Wraps a Calendar, built either directly or by parsing an ISO 8601 string in the device's default
 * time zone, and formats its fields as numeric or Chinese date and time strings. The combined
 * formatters build on getYYYY, getMM_DD, getMM_DD_Chinese and getHHMMSS. The static helpers parse
 * and format in one step through a throwaway instance.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.ParseException;
import java.util.Calendar;

public class CalendarUtil {
    /**
     * Public and reassignable; it is null after a failed parse, in which case every getter throws
     * NullPointerException.
     */
    public Calendar cal = null;

    /**
     * 初始ISO8601字符串，必须以年开头(例：2016-03-01、2016-03、2016-03-01T03:04等)
     * @param calendarStr 2016、2016-03、2016-03-01等
     */
    public CalendarUtil(String calendarStr) {
        AppMethodBeat.i(77066);
        cal = getYYYY_MM_DDFromISODate(calendarStr);
        AppMethodBeat.o(77066);
    }

    public CalendarUtil(Calendar calendar) {
        this.cal = calendar;
    }

    /**
     * The year is not padded, so year 999 prints as "999".
     */
    public String getYYYY() {
        AppMethodBeat.i(77087);
        String year = cal.get(Calendar.YEAR)+"";
        AppMethodBeat.o(77087);
        return year;
    }

    public String getMM_DD() {
        AppMethodBeat.i(77089);
        int month = cal.get(Calendar.MONTH)+1;//月份从0-11
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Pads to two digits, so March 2 gives "03-02".
        String mm = month<10 ? ("0"+month) : month+"";
        String dd = day<10 ? ("0"+day) : day+"";
        AppMethodBeat.o(77089);
        return mm+"-"+dd;
    }

    public String getMM_DD_Chinese() {
        AppMethodBeat.i(77091);
        int month = cal.get(Calendar.MONTH)+1;//月份从0-11
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // No padding here, so March 2 gives "3月2日".
        String mm = month+"月";
        String dd = day+"日";
        AppMethodBeat.o(77091);
        return mm+dd;
    }

    public String getHHMMSS() {
        AppMethodBeat.i(77143);
        // HOUR_OF_DAY gives the 24-hour clock, so 8:27:34 pm prints as "20:27:34".
        int HH = cal.get(Calendar.HOUR_OF_DAY);
        int mm = cal.get(Calendar.MINUTE);
        int ss = cal.get(Calendar.SECOND);
        String HHStr = HH<10 ? ("0"+HH) : HH+"";
        String mmStr = mm<10 ? ("0"+mm) : mm+"";
        String ssStr = ss<10 ? ("0"+ss) : ss+"";
        AppMethodBeat.o(77143);
        return HHStr+":"+mmStr+":"+ssStr;
    }

    /**
     * 获取“2016-03-02”格式的日期串
     * @return 例：2016-03-02
     */
    public String getYYYYY_MM_DD() {
        AppMethodBeat.i(77093);
        String date = getYYYY()+"-"+getMM_DD();
        AppMethodBeat.o(77093);
        return date;
    }

    /**
     * 获取“2016年3月2日”格式的日期串
     * @return 例：2016年3月2日
     */
    public String getYYYYY_MM_DD_Chinese() {
        AppMethodBeat.i(77095);
        String date = getYYYY()+"年"+getMM_DD_Chinese();
        AppMethodBeat.o(77095);
        return date;
    }

    /**
     * 获取“2016-03-02 08:27:34”格式的日期串
     * @return 例：2016-03-02 08:27:34
     */
    public String getYYYYY_MM_DD_HHMMSS() {
        AppMethodBeat.i(77104);
        String date = getYYYY()+"-"+getMM_DD() +" "+ getHHMMSS();
        AppMethodBeat.o(77104);
        return date;
    }


    /**
     * ISO 8601 is the international standard for date and time representation.
     *
     * 根据ISO对于时间的规范，根据当前系统的本地时区定位处理
     */
    public Calendar getYYYY_MM_DDFromISODate(String ISODateStr) {
        // Does not touch the field; the local cal shadows it, and the constructor stores the
        // result. A ParseException yields null instead of propagating.
        AppMethodBeat.i(77099);
        Calendar cal = null;
        try {
            // getInstance uses the default time zone and locale, so the same instant can print as
            // a different day on devices set to other zones.
            cal = Calendar.getInstance();
            cal.setTime(ISO8601DateParser.parse(ISODateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            AppMethodBeat.o(77099);
            return null;
        }
        AppMethodBeat.o(77099);
        return cal;
    }

    /**
     * Throws NullPointerException for a string that ISO8601DateParser rejects, because the
     * constructor then leaves cal null.
     */
    public static String getYYYYMMDDFromISODate(String ISODateStr){
        AppMethodBeat.i(77100);
        String date = new CalendarUtil(ISODateStr).getYYYYY_MM_DD();
        AppMethodBeat.o(77100);
        return date;
    }

    public static String getYYYYMMDDHHMMSSFromISODate(String ISODateStr){
        AppMethodBeat.i(77102);
        String date = new CalendarUtil(ISODateStr).getYYYYY_MM_DD_HHMMSS();
        AppMethodBeat.o(77102);
        return date;
    }

}

/*
 * Turns a SpeakerHistory.FormatTime schedule into display text: formatTime gives the clock part
 * and formatLoop gives the date or repeat part, each picking its fields by the type and subType
 * codes declared below. Both return "N/A" for null and an empty string for a type they don't
 * handle, such as SUPER_TYPE_DURATION. getTimeCardFormat builds the 12-hour clock string, and
 * getBigWrite maps a weekday number to a Chinese numeral that formatLoop then compares with ONE
 * and FIVE.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.m.home.SpeakerHistory;

import java.util.List;

public class FormatTimeUtils {
    /**
     * These are values of getType(); the LOOP_ constants below are values of getSubType() and
     * matter only when the type is SUPER_TYPE_LOOP.
     */
    public static final int     SUPER_TYPE_DATE     = 1;                     //指定日期
    public static final int     SUPER_TYPE_DURATION = 2;                     //周期
    public static final int     SUPER_TYPE_LOOP     = 3;                     //循环
    public static final int     LOOP_YEAR           = 1;                     //循环年
    public static final int     LOOP_MONTH          = 2;                     //循环月
    public static final int     LOOP_DAY            = 3;                     //循环日
    public static final int     LOOP_WEEK            = 4;                     //周几循环
    public static final int     LOOP_WEEKDAY        = 15;                     //工作日
    public static final String ONE       = "一";
    public static final String FIVE       = "五";
    public static final int INT_12 = 12;
    public static final int INT_10 = 10;
    public static String formatTime(SpeakerHistory.FormatTime formatTime){
        if (formatTime==null)return "N/A";
        String time="";
        // A one-off date takes its hour and minute straight from the object, while the loop types
        // read them from their loop data instead.
        if (formatTime.getType()==SUPER_TYPE_DATE){
             time=getTimeCardFormat(formatTime.getHour(),formatTime.getMinute());
        }
        if (formatTime.getType()==SUPER_TYPE_LOOP){
            // These four subtypes read the first loop-date entry, so the list must be non-null and
            // hold at least one entry, since nothing in this method catches the exception.
            if (formatTime.getSubType()==LOOP_DAY||formatTime.getSubType()==LOOP_MONTH
                    ||formatTime.getSubType()==LOOP_YEAR||formatTime.getSubType()==LOOP_WEEK) {
                time = getTimeCardFormat(formatTime.getLoopDate().get(0).getLoopHour(),
                        formatTime.getLoopDate().get(0).getLoopMinute());
            }
            // A weekday range takes its time from the begin point of the duration; any other
            // subtype or type leaves the empty string.
            if (formatTime.getSubType()==LOOP_WEEKDAY){
                time = getTimeCardFormat(formatTime.getLoopDurationDate().getBegin().getLoopHour(),
                        formatTime.getLoopDurationDate().getBegin().getLoopMinute());
            }
        }
        return time;
    }

    public static String formatLoop(SpeakerHistory.FormatTime formatTime) {
        if (formatTime==null)return "N/A";
        String local= "";
        // Any exception below, such as a non-numeric loopWeek or an empty loop-date list, is
        // printed, and the text built so far (often empty) is returned.
        try {
            if (formatTime.getType()==SUPER_TYPE_DATE){
                local=formatTime.getYear()+"."+formatTime.getMonth()+"."+formatTime.getDay();
            }
            if (formatTime.getType()==SUPER_TYPE_LOOP){
                if (formatTime.getSubType()==LOOP_WEEK) {
                    int week =  formatTime.getLoopDate().get(0)
                            .getLoopDay();
                    // A loopDay from 1 to 7 maps to Monday through Sunday; any other value leaves
                    // local unchanged.
                    switch (week) {
                        case 1:
                            local = "周一";
                            break;
                        case 2:
                            local = "周二";
                            break;
                        case 3:
                            local = "周三";
                            break;
                        case 4:
                            local = "周四";
                            break;
                        case 5:
                            local = "周五";
                            break;
                        case 6:
                            local = "周六";
                            break;
                        case 7:
                            local = "周日";
                            break;
                        default:
                            break;
                    }
                    // A loopDay of -1 takes its label from getLoopWeekString of the first entry
                    // instead.
                    if(formatTime.getLoopDate().get(0).getLoopDay()==-1){
                        List<SpeakerHistory.FormatTime.LoopDate>loopDates=formatTime.getLoopDate();
                        if(loopDates!=null&&loopDates.size()>0){
                            local=loopDates.get(0).getLoopWeekString();
                        }
                    }

                }

                if (formatTime.getSubType() == LOOP_DAY) {
                    local = "每天";
                }
                if (formatTime.getSubType()==LOOP_WEEKDAY) {
                    // loopWeek is a numeric string: begin "1" and end "5" give 一 and 五, so the
                    // label becomes 工作日 rather than 周一至周五, and "6" with "7" in either order gives
                    // 周末.
                    String begin = getBigWrite(Integer.parseInt(formatTime.getLoopDurationDate().getBegin()
                            .getLoopWeek()));
                    String end = getBigWrite(Integer.parseInt(formatTime.getLoopDurationDate().getEnd()
                            .getLoopWeek()));
                    local = "周" + begin +"至周" + end;
                    boolean isWeekend =  ("六".equals(begin) && "日".equals(end))||
                            ("日".equals(begin) && "六".equals(end));
                    if (ONE.equals(begin) && FIVE.equals(end)) {
                        local = "工作日";
                    } else if (isWeekend) {
                        local = "周末";
                    }
                }else if (formatTime.getSubType() == LOOP_MONTH) {
                    // The day number goes in unpadded between the two characters, so a loopDay of
                    // 5 gives 每月5号.
                    local = "每月"+formatTime.getLoopDate().get(0).getLoopDay()+"号";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return local;
    }


    /**
     * Hours from 12 on show as PM, and hour 0 shows as 12 AM. E.g. 13:05 gives "1 : 05 PM" and
     * 9:07 gives "9 : 07 AM".
     * Minutes below 10 get a leading zero.
     */
    private static String getTimeCardFormat(int hour, int minute) {
        String timeString = "";
        final boolean am; // am by default
        // am is decided from the unchanged hour, so hour 0 stays AM after it becomes 12, and hour
        // 12 is PM without being reduced.
        if (hour >= INT_12) {
            am = false;
        } else {
            am = true;
        }
        if (hour > INT_12) {
            hour = hour - INT_12;
        } else if (hour == 0) {
            hour = INT_12;
        }
        timeString = String.valueOf(hour) + " : "
                + (minute < INT_10 ? "0" : "") + minute
                + (am ? " AM" : " PM");
        return timeString;
    }

    /**
     * 周几大写
     */
    public static String getBigWrite(int time) {
        String numeral = "";
        // Values above 10 skip the switch and return an empty string, as do zero and negative
        // values through the default case; 7 yields 日, so the result reads as a weekday.
        if(time <= INT_10){
            switch (time) {
                case 1:
                    numeral = "一";
                    break;
                case 2:
                    numeral = "二";
                    break;
                case 3:
                    numeral = "三";
                    break;
                case 4:
                    numeral = "四";
                    break;
                case 5:
                    numeral = "五";
                    break;
                case 6:
                    numeral = "六";
                    break;
                case 7:
                    numeral = "日";
                    break;
                case 8:
                    numeral = "八";
                    break;
                case 9:
                    numeral = "九";
                    break;
                case INT_10:
                    numeral = "十";
                    break;
                  default:
                    numeral = "";
                    break;
            }
        }
        return numeral;
    }
}

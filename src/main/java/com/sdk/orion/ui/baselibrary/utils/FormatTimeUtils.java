/*
 * Turns a SpeakerHistory.FormatTime into display text for a time card: formatTime gives the clock
 * part and formatLoop gives the date or repeat-rule part. Each method picks its branch from the
 * object's type and, for loops, its sub-type. formatTime passes an hour and minute to
 * getTimeCardFormat for 12-hour text, taking them from the date fields, from the first LoopDate
 * entry, or from the begin point of the loop duration. formatLoop builds dates, weekday names and
 * range labels from Android string resources through BaseApp's application context, using
 * getBigWrite to map a week number to its resource string.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 时间格式化
 */
public class FormatTimeUtils {
    /**时间类型 - 日期类型*/
    public static final int SUPER_TYPE_DATE = 1;

    /**时间类型 - 时间段类型*/
    public static final int SUPER_TYPE_DURATION = 2;

    /**时间类型 - 循环类型*/
    public static final int SUPER_TYPE_LOOP = 3;

    /**循环类型 - 每天*/
    public static final int LOOP_DAY = 3;

    /**循环类型 - 每周*/
    public static final int LOOP_WEEKDAY = 15;

    /**循环类型 - 每月*/
    public static final int LOOP_MONTH = 2;

    /**循环类型 - 每年*/
    public static final int LOOP_YEAR = 1;

    /**循环类型 - 每星期几*/
    public static final int LOOP_WEEK = 4;

    /**
     * 时间格式赋值
     *
     * @param formatTime 格式化时间对象
     */
    public static String formatTime(SpeakerHistory.FormatTime formatTime) {
        // Each return below is preceded by AppMethodBeat.o with the same id passed to i here, so
        // any added return needs the same pairing.
        AppMethodBeat.i(79964);
        if (formatTime == null) {
            AppMethodBeat.o(79964);
            // A null input yields the literal N/A, while a type that matches no branch falls
            // through and returns the empty string.
            return "N/A";
        }
        String value = "";

        // 具体时间
        if (formatTime.getType() == SUPER_TYPE_DATE) {
            // Type 1 uses the plain hour and minute fields, e.g. hour 9 and minute 5 give "9 : 05
            // AM".
            value = getTimeCardFormat(formatTime.getHour(), formatTime.getMinute());
        }

        // Duration type 2 has no branch here, so it returns the empty string.
        if (formatTime.getType() == SUPER_TYPE_LOOP) {  // 循环
            // These four sub-types read only the first LoopDate entry, so the list must be
            // non-empty; this method catches nothing, so an exception from get(0) reaches the
            // caller.
            if (formatTime.getSubType() == LOOP_DAY
                    || formatTime.getSubType() == LOOP_MONTH
                    || formatTime.getSubType() == LOOP_YEAR
                    || formatTime.getSubType() == LOOP_WEEK) {
                value = getTimeCardFormat(formatTime.getLoopDate().get(0).getLoopHour(),
                        formatTime.getLoopDate().get(0).getLoopMinute());
            }
            // Sub-type 15 describes a range of weekdays, so its start time comes from the begin
            // point of the loop duration date rather than from the LoopDate list.
            if (formatTime.getSubType() == LOOP_WEEKDAY) {  // 每周
                value = getTimeCardFormat(formatTime.getLoopDurationDate().getBegin().getLoopHour(),
                        formatTime.getLoopDurationDate().getBegin().getLoopMinute());
            }
        }
        AppMethodBeat.o(79964);
        return value;
    }

    /**
     * 日期及循环周期格式化
     *
     * @param formatTime 格式化时间对象
     */
    public static String formatLoop(SpeakerHistory.FormatTime formatTime) {
        AppMethodBeat.i(79982);
        String value = "";
        if (formatTime == null) {
            AppMethodBeat.o(79982);
            return "N/A";
        }
        // Any exception in the lookups below, such as an empty LoopDate list or non-numeric loop
        // week text, is swallowed, and the value built so far, often still the empty string, is
        // returned.
        try {
            // 具体时间
            if (formatTime.getType() == SUPER_TYPE_DATE) {
                // Parts are joined with dots and no zero padding, so month 3 appears as 3, not 03.
                value = formatTime.getYear() + "." + formatTime.getMonth() + "." + formatTime.getDay();
            }

            // 循环
            if (formatTime.getType() == SUPER_TYPE_LOOP) {
                if (formatTime.getSubType() == LOOP_WEEK) { // 每周几
                    // Loop days 1 to 7 map to Monday through Sunday; any other value, including
                    // -1, first falls to the Monday string.
                    switch (formatTime.getLoopDate().get(0).getLoopDay()) {
                        case 1:
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_monday);
                            break;
                        case 2:
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_tuesday);
                            break;
                        case 3:
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_wednesday);
                            break;
                        case 4:
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_thursday);
                            break;
                        case 5:
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_friday);
                            break;
                        case 6:
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_saturday);
                            break;
                        case 7:
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_sunday);
                            break;
                        default:
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_monday);
                            break;
                    }
                    // A loop day of -1 replaces that Monday default with the first entry's own
                    // loop week string.
                    if (formatTime.getLoopDate().get(0).getLoopDay() == -1) {
                        List<SpeakerHistory.FormatTime.LoopDate> loopDateList = formatTime.getLoopDate();
                        if (loopDateList != null && loopDateList.size() > 0) {
                            value = loopDateList.get(0).getLoopWeekString();
                        }
                    }
                } else {
                    // Yearly sub-type 1 matches none of these branches and leaves the empty
                    // string.
                    if (formatTime.getSubType() == LOOP_DAY) {
                        value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_everyday);
                    } else if (formatTime.getSubType() == LOOP_WEEKDAY) {
                        // Loop weeks arrive as text; Integer.parseInt throws on non-numeric input,
                        // which the outer catch turns into an empty result, and a number outside
                        // 1..10 makes getBigWrite return an empty string.
                        String weekStart = getBigWrite(Integer.parseInt(formatTime.getLoopDurationDate().getBegin().getLoopWeek()));
                        String weekEnd = getBigWrite(Integer.parseInt(formatTime.getLoopDurationDate().getEnd().getLoopWeek()));
                        // The default label is the week prefix, the start name, the to-week text
                        // and the end name; the checks below may replace it.
                        value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_week) + weekStart
                                + BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_to_week) + weekEnd;
                        // The test compares the resource strings returned by getBigWrite, so begin
                        // 1 with end 5 selects the work-day label.
                        boolean isWorkDay = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_one).equals(weekStart)
                                && BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_five).equals(weekEnd);
                        // Begin 6 with end 7, or 7 with 6, selects the weekday label; && binds
                        // tighter than ||, so each pair is tested as a unit.
                        boolean isWeekDay = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_six).equals(weekStart)
                                && BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_day).equals(weekEnd)
                                || BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_day).equals(weekStart)
                                && BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_six).equals(weekEnd);
                        if (isWorkDay) {
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_work_day);
                        } else if (isWeekDay) {
                            value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_weekday);
                        }
                    } else if (formatTime.getSubType() == LOOP_MONTH) {
                        // Monthly loops show the every-month prefix, the first entry's loop day as
                        // a plain number and the trailing resource, e.g. loop day 15 gives prefix,
                        // 15, suffix.
                        value = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_every_month) + formatTime.getLoopDate().get(0).getLoopDay() + BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_hao);
                    }

                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(79982);
        return value;
    }

    /**
     * 数字显示转换 - 个位
     *
     * @param value 值
     */
    public static String getBigWrite(int value) {
        AppMethodBeat.i(79996);
        String week = "";
        // Values 1 to 10 map to number resources, with 7 mapped to the day resource so a week
        // range ending on 7 reads as Sunday; 0, negatives and anything above 10 return the empty
        // string.
        if (value <= 10) {
            switch (value) {
                case 1:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_one);
                    break;
                case 2:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_two);
                    break;
                case 3:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_three);
                    break;
                case 4:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_four);
                    break;
                case 5:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_five);
                    break;
                case 6:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_six);
                    break;
                case 7:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_day);
                    break;
                case 8:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_eight);
                    break;
                case 9:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_nine);
                    break;
                case 10:
                    week = BaseApp.getAppContext().getResources().getString(R.string.orion_sdk_date_ten);
                    break;
            }
        }
        AppMethodBeat.o(79996);
        return week;
    }

    /**
     * 时间卡片格式转换 - 拼接时间（小时:分钟）
     *
     * @param hour 小时
     * @param minute 分钟
     */
    private static String getTimeCardFormat(int hour, int minute) {
        AppMethodBeat.i(79989);
        // 是否是下午
        boolean isAfternoon = false;
        // Hours 12..23 count as afternoon. For example, 14:05 → "2 : 05 PM", 12:30 → "12 : 30
        // PM" and 0:07 → "12 : 07 AM".
        int time = hour;
        // 12小时转换 转换
        if (hour >= 12) {
            isAfternoon = true;
        }
        // Hour 12 keeps its value, only 13 and above subtract 12, and 0 becomes 12; the hour is
        // not range-checked, so 25 would print as 13 with PM.
        if (hour > 12) {
            time = time - 12;
        } else if (hour == 0) {
            time = 12;
        }

        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(String.valueOf(time)).append(" : ");

        // 拼接
        if (minute < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(minute);

        // 判断上下午显示
        if (isAfternoon) {
            stringBuffer.append(" PM");
        } else {
            stringBuffer.append(" AM");
        }

        String value = stringBuffer.toString();
        AppMethodBeat.o(79989);
        return value;
    }

}

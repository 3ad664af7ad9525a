/*
 * Keeps the weekday selection and time for one say-bed schedule and turns them into display text
 * and day numbers. A seven-slot array of SayBedSheetBean holds each day's selected flag, with slot
 * 0 for 日 (Sunday) through slot 6 for 六. selectWeekText or setResultTime reads that array, fills
 * resultTime and records the chosen slots in the SayBedTimeNumData. getResultTime and
 * getShowString build their labels from resultTime, so one of those two methods must run after the
 * selection changes and before the labels are read. getSelectedArray and the two static helpers
 * convert between day characters and the values 1–7, where Sunday is 7.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import com.aldazo.evtaria.speakerclient.utils.bean.SayBedSheetBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SayBedDetailCreateDate {
    /**
     * The order here fixes the meaning of every weekList slot: 0 is Sunday, and 1 to 6 are Monday
     * to Saturday.
     */
    String[] tempTime = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    private SayBedSheetBean[] weekList = new SayBedSheetBean[7];

    /**
     * Receives the selected slot indices each time selectWeekText or setResultTime runs; it is
     * cleared first, so only the current selection remains.
     */
    private SayBedTimeNumData time;
    /**
     * Null until selectWeekText or setResultTime runs; getResultTime and the one-to-six-day branch
     * of getShowString call equals on it.
     */
    private String resultTime;
    /**
     * Zero means unset; getShowString then stores the current time here.
     */
    private long timeMillis;

    private String showTime;

    public SayBedDetailCreateDate() {
        for (int i = 0; i < 7; i++) {
            SayBedSheetBean temp = new SayBedSheetBean();
            temp.setSelect(false);
            temp.setWeek(tempTime[i]);
            weekList[i] = temp;
        }
        time = new SayBedTimeNumData();
    }

    public SayBedSheetBean[] getWeekList() {
        return weekList;
    }

    /***
     * 单击勾选购选框
     */
    public void setOneDay(int day) {
        // Takes 1–7 with 7 as Sunday, the same numbering getValueOfWeekDay returns, so 7 goes to
        // slot 0; e.g. setOneDay(3) selects 三. It only sets a day and never clears one.
        if (day == 7)
            day = 0;
        weekList[day].setSelect(true);
    }

    /***
     * 接收从复选框传递回来的数据
     */
    public void setData(SayBedSheetBean[] data) {
        // Replaces the array reference itself, so later changes the caller makes to that array
        // show up here; it must keep seven entries in the same Sunday-first order.
        this.weekList = data;
    }

    /***
     * 判断勾选了几个选项框
     */
    public int selectWeekDays() {
        int length = 0;
        for (int i = 0; i < weekList.length; i++) {
            if (weekList[i].isSelect())
                length++;
        }
        return length;
    }

    /***
     * 时间转换为汉字，勾选星期几在列表中展示部分
     */
    public void selectWeekText() {
        String text = "";

        // Cleared so that days from an earlier selection are not kept.
        time.setWeekClear();

        // A single day gives just its character, e.g. 三.
        if (selectWeekDays() == 1) {
            for (int i = 0; i < weekList.length; i++) {
                if (weekList[i].isSelect()) {
                    text = weekList[i].getWeek();
                    time.setWeek(i);
                }
            }
        }
        // Two to six days are joined with a trailing space after each, e.g. Monday and Friday give
        // "一 五 ".
        if (selectWeekDays() < 7 && selectWeekDays() > 1) {
            StringBuffer tempString = new StringBuffer();
            for (int i = 0; i < weekList.length; i++) {
                if (weekList[i].isSelect()) {
                    tempString.append(weekList[i].getWeek() + " ");
                    time.setWeek(i);
                }
            }
            text = tempString.toString();
        }
        if (selectWeekDays() == 7) {
            text = "每天";
        }

        // The checks run in order and later ones overwrite text: with 日 and 六 chosen, the 2–6
        // branch first builds "日 六 " and this check then replaces it with 周末.
        if (selectWeekDays() == 2 && weekList[0].isSelect() && weekList[6].isSelect()) {
            text = "周末";
        }

        // No day selected means a one-time schedule.
        if (selectWeekDays() == 0) {
            text = "仅一次";
        }

        // Five days that are exactly Monday to Friday become 工作日; any other five days keep the
        // spaced list.
        if (selectWeekDays() == 5 && weekList[1].isSelect() && weekList[2].isSelect() && weekList[3].isSelect() && weekList[4].isSelect() && weekList[5].isSelect()) {
            text = "工作日";
        }

        resultTime = text;
    }

    public SayBedTimeNumData getTime() {
        return time;
    }

    /***
     * 选择门限时间后主页展示给内容
     */
    public String getResultTime() {
        // Adds the 每周 prefix to a list of day characters and leaves the four fixed labels
        // unchanged, e.g. "一 五 " becomes "每周一 五 ".
        return (!resultTime.equals("仅一次") && !resultTime.equals("周末") && !resultTime.equals("工作日") && !resultTime.equals("每天")) ? "每周" + resultTime : resultTime;
    }

    public void setResultTime() {

        // Unlike selectWeekText, this joins the characters with no separator and applies no fixed
        // label, so all seven days give 日一二三四五六, which getResultTime then prefixes with 每周.
        StringBuffer temp = new StringBuffer();
        time.setWeekClear();
        for (int i = 0; i < weekList.length; i++) {
            if (weekList[i].isSelect()) {
                temp.append(weekList[i].getWeek());
                time.setWeek(i);
            }
        }
        resultTime = temp.toString();

    }

    /***
     * 进入设置页面后，主页展示的内容
     */
    public String getShowString() {

        // The default time is stored, so later calls reuse the same moment instead of reading the
        // clock again.
        if (timeMillis == 0)
            timeMillis = System.currentTimeMillis();

        String tempString = "";
        // With no day selected, the result is the full date with the weekday name and no prefix.
        if (selectWeekDays() == 0) {

            SimpleDateFormat showDate = new SimpleDateFormat("yyyy/MM/dd/EEE HH:mm");
            showTime = showDate.format(timeMillis);

        }
        if (selectWeekDays() == 7) {
            SimpleDateFormat showDate = new SimpleDateFormat("HH:mm");
            showTime = showDate.format(timeMillis);
            tempString = "每天";
        }
        // For one to six days the prefix comes from resultTime, so it matches the selection only
        // if selectWeekText or setResultTime ran after the selection last changed; e.g. Monday and
        // Friday with selectWeekText at 08:30 give "每周一 五 08:30".
        if (selectWeekDays() < 7 && selectWeekDays() > 0) {

            SimpleDateFormat showDate = new SimpleDateFormat("HH:mm");
            showTime = showDate.format(timeMillis);

            tempString = (!resultTime.equals("仅一次") && !resultTime.equals("周末") && !resultTime.equals("工作日") && !resultTime.equals("每天")) ? "每周" + resultTime : resultTime;

        }

        return tempString + showTime;
    }

    public void setTimeMillis(long time) {
        timeMillis = time;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setAllDayChoice() {
        for (int i = 0; i < weekList.length; i++) {
            weekList[i].setSelect(true);
        }
    }

    public int[] getSelectedArray() {
        ArrayList<Integer> weeks = new ArrayList<>();
        // The order follows the array, Sunday first, so selecting 日 and 一 gives [7, 1].
        SayBedSheetBean[] weekList = getWeekList();
        for (int i = 0; i < weekList.length; i++) {
            if (weekList[i].isSelect()) {
                weeks.add(getValueOfWeekDay(weekList[i].getWeek()));
            }
        }
        int[] weekArray = new int[weeks.size()];
        for (int i = 0; i < weeks.size(); i++) {
            weekArray[i] = weeks.get(i);
        }
        return weekArray;
    }

    /**
     * The inverse of getWeekDayOfValue; any string other than the seven day characters gives 0.
     */
    public static int getValueOfWeekDay(String weekDay) {
        switch (weekDay) {
            case "一":
                return 1;
            case "二":
                return 2;
            case "三":
                return 3;
            case "四":
                return 4;
            case "五":
                return 5;
            case "六":
                return 6;
            case "日":
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Values outside 1–7 give an empty string.
     */
    public static String getWeekDayOfValue(int value) {
        switch (value) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "日";
            default:
                return "";
        }
    }

}

/*
 * Holds an alarm's seven-day repeat selection and turns it into display text. The shared state is
 * weekList, seven beans where index 0 is 日 and indices 1 to 6 are 一 to 六. Callers pick days with
 * setOneDay, setAllDayChoice or setData. They then call selectWeekText or setResultTime, which
 * build resultTime and mark the chosen indices in time. Last they read getResultTime or
 * getShowString, which combine that text with a formatted clock time. Static helpers build preset
 * seven-entry arrays in the same index order and convert between day numbers 1 to 7 and day names.
 */
package com.sdk.orion.lib.myalarm.utils;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionSayBedSheetBean;
import com.sdk.orion.lib.myalarm.bean.OrionSayBedTimeNumData;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrionSayBedDetailCreateDate {
    public static final String KEY_WORKDAY = "workday";
    public static final String KEY_HOLIDAY = "holiday";
    /**
     * Day numbers as produced by getValueOfWeekDay, where 1 to 5 stand for 一 to 五.
     */
    public static final int[] WORKDAY = {1, 2, 3, 4, 5};
    /**
     * 7 is the number getValueOfWeekDay gives 日 and setOneDay maps back to index 0; 6 is 六.
     */
    public static final int[] HOLIDAY = {7, 6};
    /**
     * Always seven entries in the index order above; every instance method reads or mutates it in
     * place.
     */
    public OrionSayBedSheetBean[] weekList;
    private String[] tempTime;
    private OrionSayBedTimeNumData time;
    private SimpleDateFormat showDate;
    private String showTime;
    private String resultTime;
    /**
     * Zero means unset; getShowString replaces it with the current time and keeps that value, so
     * later getTimeMillis calls return it.
     */
    private long timeMillis;
    private static final int WEEK_NUMBER = 7;

    public OrionSayBedDetailCreateDate() {
        // Every AppMethodBeat.i has a matching o with the same id on each return path, so any new
        // early return must call o first.
        AppMethodBeat.i(47642);
        weekList = new OrionSayBedSheetBean[WEEK_NUMBER];
        // These labels are the exact strings getValueOfWeekDay recognises, which lets
        // getSelectedArray turn the default beans into day numbers.
        tempTime = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < WEEK_NUMBER; i++) {
            OrionSayBedSheetBean bean = new OrionSayBedSheetBean();
            bean.setSelect(false);
            bean.setWeek(tempTime[i]);
            weekList[i] = bean;
        }
        // Receives one setWeek(index) per selected day from selectWeekText and setResultTime, each
        // of which clears it first.
        time = new OrionSayBedTimeNumData();
        AppMethodBeat.o(47642);
    }

    /**
     * Builds a new array on each call, in weekList index order (seven first, then one to six),
     * with true passed for every entry.
     */
    public static OrionSayBedSheetBean[] getEveryDayList() {
        AppMethodBeat.i(47645);
        OrionSayBedSheetBean[] weekList1 = {new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_seven), true), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_one), true),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_two), true), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_three), true),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_four), true), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_five), true),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_six), true)};
        AppMethodBeat.o(47645);
        return weekList1;
    }

    /**
     * Same layout as getEveryDayList but with false passed for every entry.
     */
    public static OrionSayBedSheetBean[] getUnSelectList() {
        AppMethodBeat.i(47647);
        OrionSayBedSheetBean[] weekList = {new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_seven), false), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_one), false),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_two), false), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_three), false),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_four), false), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_five), false),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_six), false)};
        AppMethodBeat.o(47647);
        return weekList;
    }

    /**
     * Matching is on the exact string; an unrecognised name gives 0, and a null argument throws
     * NullPointerException from the string switch.
     */
    public static int getValueOfWeekDay(String strWeekDay) {
        int weekDay;
        AppMethodBeat.i(47672);
        switch (strWeekDay) {
            case "一":
                weekDay = 1;
                AppMethodBeat.o(47672);
                return weekDay;
            case "二":
                weekDay = 2;
                AppMethodBeat.o(47672);
                return weekDay;
            case "三":
                weekDay = 3;
                AppMethodBeat.o(47672);
                return weekDay;
            case "四":
                weekDay = 4;
                AppMethodBeat.o(47672);
                return weekDay;
            case "五":
                weekDay = 5;
                AppMethodBeat.o(47672);
                return weekDay;
            case "六":
                weekDay = 6;
                AppMethodBeat.o(47672);
                return weekDay;
            case "日":
                weekDay = 7;
                AppMethodBeat.o(47672);
                return weekDay;
        }
        weekDay = 0;
        AppMethodBeat.o(47672);
        return weekDay;
    }

    /**
     * Passes true only at index 0 and index 6, the two ends of the seven-entry layout; the rest
     * get false.
     */
    public static OrionSayBedSheetBean[] getWeekDayList() {
        AppMethodBeat.i(47650);
        OrionSayBedSheetBean[] weekList1 = {new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_seven), true), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_one), false),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_two), false), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_three), false),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_four), false), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_five), false),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_six), true)};
        AppMethodBeat.o(47650);
        return weekList1;
    }

    /**
     * Inverse numbering of getValueOfWeekDay, returning resource strings: 1 to 6 give one to six
     * and 7 gives seven.
     */
    public static String getWeekDayOfValue(int weekDay) {
        String strWeekDay;
        AppMethodBeat.i(47644);
        switch (weekDay) {
            case 1:
                strWeekDay = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_one);
                AppMethodBeat.o(47644);
                return strWeekDay;
            case 2:
                strWeekDay = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_two);
                AppMethodBeat.o(47644);
                return strWeekDay;
            case 3:
                strWeekDay = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_three);
                AppMethodBeat.o(47644);
                return strWeekDay;
            case 4:
                strWeekDay = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_four);
                AppMethodBeat.o(47644);
                return strWeekDay;
            case 5:
                strWeekDay = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_five);
                AppMethodBeat.o(47644);
                return strWeekDay;
            case 6:
                strWeekDay = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_six);
                AppMethodBeat.o(47644);
                return strWeekDay;
            case 7:
                strWeekDay = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_seven);
                AppMethodBeat.o(47644);
                return strWeekDay;
            // Out-of-range numbers, including 0 from getValueOfWeekDay, give an empty string
            // instead of throwing.
            default:
                strWeekDay = "";
                AppMethodBeat.o(47644);
                return strWeekDay;
        }
    }

    /**
     * Passes true at indices 1 to 5 and false at indices 0 and 6.
     */
    public static OrionSayBedSheetBean[] getWorkDayList() {
        AppMethodBeat.i(47649);
        OrionSayBedSheetBean[] weekList1 = {new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_seven), false), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_one), true),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_two), true), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_three), true),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_four), true), new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_five), true),
                new OrionSayBedSheetBean(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_six), false)};
        AppMethodBeat.o(47649);
        return weekList1;
    }

    /**
     * Reads resultTime, so selectWeekText or setResultTime must run first.
     */
    public String getResultTime() {
        String result;
        AppMethodBeat.i(47660);
        // The just-once, weekend and everyday texts are returned as they are; any other text, such
        // as a list of day names, gets the every-week prefix.
        if (BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_just_once).equals(resultTime) || BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_weekend).equals(resultTime)
                || BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_everyday).equals(resultTime)) {
            result = resultTime;
        } else {
            result = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_every_week) + resultTime;
        }
        AppMethodBeat.o(47660);
        return result;
    }

    /**
     * Counts selected entries afresh on each call, so the result follows any change made through
     * setData or the setters.
     */
    public int getSelectWeekDays() {
        AppMethodBeat.i(47658);
        int index = 0;
        for (int j = 0; j < weekList.length; j++) {
            if (weekList[j].isSelect()) {
                index++;
            }
        }
        AppMethodBeat.o(47658);
        return index;
    }

    /**
     * Converts selected days to numbers in index order, so 日 at index 0 comes first as 7. For
     * example, 日 and 二 selected gives [7, 2].
     */
    public int[] getSelectedArray() {
        AppMethodBeat.i(47668);
        List<Integer> list = new ArrayList<>();
        OrionSayBedSheetBean[] week = getWeekList();
        for (int j = 0; j < week.length; j++) {
            if (week[j].isSelect()) {
                // Labels that getValueOfWeekDay does not recognise contribute 0 to the result.
                list.add(getValueOfWeekDay(week[j].getWeek()));
            }
        }
        int[] selectedarray = new int[list.size()];
        for (int j = 0; j < list.size(); j++) {
            selectedarray[j] = list.get(j);
        }
        AppMethodBeat.o(47668);
        return selectedarray;
    }

    /**
     * Picks the layout from the number of selected days and appends showTime. For days 一 and 三 and
     * 08:30, resultTime "一 三 " gives the every-week prefix, then "一 三 ", then "08:30".
     */
    public String getShowString() {
        AppMethodBeat.i(47664);
        String date = "";
        if (timeMillis == 0) {
            timeMillis = System.currentTimeMillis();
        }
        // No day selected means a one-off alarm, so the full date with weekday name is shown and
        // date stays empty.
        if (getSelectWeekDays() == 0) {
            showDate = new SimpleDateFormat("yyyy/MM/dd/EEE HH:mm");
            showTime = showDate.format(timeMillis);
        }
        if (getSelectWeekDays() == 7) {
            showDate = new SimpleDateFormat("HH:mm");
            showTime = showDate.format(timeMillis);
            date = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_everyday);
        }
        // Unlike getResultTime, this check also lets the workday text through without the prefix.
        if (getSelectWeekDays() < 7 && getSelectWeekDays() > 0) {
            showDate = new SimpleDateFormat("HH:mm");
            showTime = showDate.format(timeMillis);
            if (BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_just_once).equals(resultTime) || BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_weekend).equals(resultTime)
                    || BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_workday).equals(resultTime)
                    || BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_everyday).equals(resultTime)) {
                date = resultTime;
            } else {
                date = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_every_week) + resultTime;
            }
        }
        // showTime is set only inside the three branches, all of which depend on the same count.
        String showString = date + showTime;
        AppMethodBeat.o(47664);
        return showString;
    }

    public String getShowTime() {
        return showTime;
    }

    public OrionSayBedTimeNumData getTime() {
        return time;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public OrionSayBedSheetBean[] getWeekList() {
        return weekList;
    }

    public void selectWeekText() {
        AppMethodBeat.i(47656);
        // Clearing first keeps marks from an earlier selection from surviving into this one.
        time.setWeekClear();
        String data = "";
        // With exactly one selected day, data is that day's label and time gets its index.
        if (getSelectWeekDays() == 1) {
            for (int i = 0; i < weekList.length; i++) {
                if (weekList[i].isSelect()) {
                    data = weekList[i].getWeek();
                    time.setWeek(i);
                }
            }
        }
        // Labels are joined with a trailing space each; for example, indices 1 and 3 give "一 三 ".
        if (getSelectWeekDays() < 7 && getSelectWeekDays() > 1) {
            StringBuffer buffer = new StringBuffer();
            // Monday to Saturday first, Sunday (index 0) last
            for (int i = 1; i < weekList.length; i++) {
                if (weekList[i].isSelect()) {
                    String week = weekList[i].getWeek() + " ";
                    buffer.append(week);
                    time.setWeek(i);
                }
            }
            if (weekList[0].isSelect()) {
                String week = weekList[0].getWeek() + " ";
                buffer.append(week);
                time.setWeek(0);
            }
            data = buffer.toString();
        }
        // With all seven days the loops above are skipped, so time keeps no week marks after the
        // clear.
        if (getSelectWeekDays() == 7) {
            data = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_everyday);
        }
        // Runs after the list branch, so indices 0 and 6 together replace "六 日 " with the weekend
        // text.
        if (getSelectWeekDays() == 2 && weekList[0].isSelect() && weekList[6].isSelect()) {
            data = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_weekend);
        }
        // No selection gives the just-once text, which getShowString and getResultTime both show
        // without the every-week prefix.
        if (getSelectWeekDays() == 0) {
            data = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_just_once);
        }
        resultTime = data;
        AppMethodBeat.o(47656);
    }

    public void setAllDayChoice() {
        AppMethodBeat.i(47665);
        for (int i = 0; i < weekList.length; i++) {
            weekList[i].setSelect(true);
        }
        AppMethodBeat.o(47665);
    }

    /**
     * Stores the caller's array reference, so later setOneDay or setAllDayChoice calls change the
     * caller's beans too.
     */
    public void setData(OrionSayBedSheetBean[] data) {
        weekList = data;
    }

    public void setOneDay(int i) {
        AppMethodBeat.i(47652);
        // Accepts day numbers 1 to 7, with 7 mapped to index 0 (日); other values outside 0 to 6
        // throw ArrayIndexOutOfBoundsException.
        int index = i == 7 ? 0 : i;
        weekList[index].setSelect(true);
        AppMethodBeat.o(47652);
    }

    /**
     * Unlike selectWeekText, labels are joined in plain index order with no separator and no
     * special texts. For example, indices 0 and 2 give "日二".
     */
    public void setResultTime() {
        AppMethodBeat.i(47662);
        StringBuffer buffer = new StringBuffer();
        time.setWeekClear();
        for (int i = 0; i < weekList.length; i++) {
            if (weekList[i].isSelect()) {
                buffer.append(weekList[i].getWeek());
                time.setWeek(i);
            }
        }
        resultTime = buffer.toString();
        AppMethodBeat.o(47662);
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

}

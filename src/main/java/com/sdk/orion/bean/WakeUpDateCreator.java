/*
 * Keeps a seven-entry weekday selection, from index 0 for Sunday through 6 for Saturday, and turns
 * it into repeat text. Callers select days through setOneDay, setAllDayChoice or setData. They
 * then call selectWeekText or setResultTime, which rebuild resultTime and refill the
 * WakeUpTimeData from the selection. getResultTime and getShowString read resultTime, so one of
 * those two must run after each change to the selection. getShowString also formats timeMillis and
 * keeps the time text in showTime.
 */
package com.sdk.orion.bean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WakeUpDateCreator {
    /**
     * The four fixed labels selectWeekText can produce. getResultTime and getShowString pass them
     * through, and any other text gets the 每周 prefix.
     */
    private static final String OLAY_ONE = "仅一次";
    private static final String WEEKEND = "周末";
    private static final String WEEKINF_DAY = "工作日";
    private static final String EVERYDAY = "每天";

    private static final String[] TEMPTIME = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int WEEK_COUNT = 7;

    /**
     * Day values run from Monday 1 to Saturday 6, with Sunday 7 through WEEK_COUNT. Index and
     * value agree for Monday to Saturday, but Sunday is index 0 and value 7.
     */
    private static final int WEEK_ONE = 1;
    private static final int WEEK_TWO = 2;
    private static final int WEEK_THREE = 3;
    private static final int WEEK_FOUR = 4;
    private static final int WEEK_FIVE = 5;
    private static final int WEEK_SIX = 6;

    private NormalSheetBean[] weekList;
    private String resultTime;
    private String showTime;
    private WakeUpTimeData time;


    /**
     * 0 means no time is set. getShowString then stores the current time here, so later calls
     * reuse that moment.
     */
    private long timeMillis;
    private SimpleDateFormat showDate;


    public String getResultTime() {
        // Example: selectWeekText with Monday and Wednesday yields "一 三 ", which is returned as
        // "每周一 三 ". A label such as 周末 is returned unchanged.
        if (OLAY_ONE.equals(resultTime) || WEEKEND.equals(resultTime) || WEEKINF_DAY.equals(resultTime) || EVERYDAY.equals(resultTime)) {
            return resultTime;
        }
        return "每周" + resultTime;
    }

    //获取当前选中的天数
    public int selectWeekDays() {
        int result = 0;
        for (int i = 0; i < weekList.length; i++) {
            if (weekList[i].isSelect()) {
                result++;
            }
        }
        return result;
    }


    public void setAllDayChoice() {
        for (int i = 0; i < weekList.length; i++) {
            weekList[i].setSelect(true);
        }
    }

    /**
     * Walks the array from Sunday, so Sunday plus Monday gives [7, 1]. A label that
     * getValueOfWeekDay does not know adds a 0.
     */
    public int[] getSelectedArray() {
        List<Integer> temp = new ArrayList<>();
        NormalSheetBean[] beans = getWeekList();
        for (int i = 0; i < beans.length; i++) {
            if (beans[i].isSelect()) {
                temp.add(getValueOfWeekDay(beans[i].getWeek()));
            }
        }
        int[] result = new int[temp.size()];

        for (int i = 0; i < temp.size(); i++) {
            result[i] = temp.get(i);
        }

        return result;
    }

    public String getShowString() {
        String result = "";
        if (timeMillis == 0) {
            timeMillis = System.currentTimeMillis();
        }
        if (selectWeekDays() == 0) {
            // No day selected: the text is the date, a locale-dependent weekday name and the time,
            // with no prefix, since result stays empty.
            showDate = new SimpleDateFormat("yyyy/MM/dd/EEE HH:mm");
            showTime = showDate.format(timeMillis);
        }
        // All seven days: 每天 plus the time, for example 每天07:30, with no separator.
        if (selectWeekDays() == 7) {
            result = "每天";
            showDate = new SimpleDateFormat("HH:mm");
            showTime = showDate.format(timeMillis);

        }
        // One to six days: the prefix comes from resultTime as last built, not from the current
        // selection.
        if (selectWeekDays() < 7 && selectWeekDays() > 0) {
            showDate = new SimpleDateFormat("HH:mm");
            showTime = showDate.format(timeMillis);
            if (OLAY_ONE.equals(resultTime) || WEEKEND.equals(resultTime) || WEEKINF_DAY.equals(resultTime) || EVERYDAY.equals(resultTime)) {
                result = resultTime;
            } else {
                result = "每周" + resultTime;
            }
        }
        result = result + showTime;
        return result;
    }

    public String getShowTime() {
        return showTime;
    }

    //返回星期对应的1~7整数值，无法识别时返回0
    public static int getValueOfWeekDay(String week) {
        int result = 0;
        // A null week throws NullPointerException, as a switch on a String does.
        switch (week) {
            case "一":
                result = WakeUpDateCreator.WEEK_ONE;
                break;
            case "二":
                result = WakeUpDateCreator.WEEK_TWO;
                break;
            case "三":
                result = WakeUpDateCreator.WEEK_THREE;
                break;
            case "四":
                result = WakeUpDateCreator.WEEK_FOUR;
                break;
            case "五":
                result = WakeUpDateCreator.WEEK_FIVE;
                break;
            case "六":
                result = WakeUpDateCreator.WEEK_SIX;
                break;
            case "日":
                // Sunday maps to 7, which keeps 0 for unknown input.
                result = WakeUpDateCreator.WEEK_COUNT;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * Inverse of getValueOfWeekDay: 1 to 7 give a label, and any other number gives an empty
     * string.
     */
    public static String getWeekDayOfValue(int value) {
        String result = "";
        switch (value) {
            case WEEK_ONE:
                result = "一";
                break;
            case WEEK_TWO:
                result = "二";
                break;
            case WEEK_THREE:
                result = "三";
                break;
            case WEEK_FOUR:
                result = "四";
                break;
            case WEEK_FIVE:
                result = "五";
                break;
            case WEEK_SIX:
                result = "六";
                break;
            case WEEK_COUNT:
                result = "日";
                break;
        }
        return result;
    }

    public WakeUpDateCreator() {
        weekList = new NormalSheetBean[WEEK_COUNT];
        for (int i = 0; i < WEEK_COUNT; i++) {
            NormalSheetBean bean = new NormalSheetBean();
            bean.setSelect(false);
            bean.setWeek(TEMPTIME[i]);
            weekList[i] = bean;
        }

        time = new WakeUpTimeData();
    }

    public NormalSheetBean[] getWeekList() {
        return weekList;
    }

    /**
     * Replaces the array reference without copying it. selectWeekText and setOneDay index up to 6,
     * so a shorter array can throw ArrayIndexOutOfBoundsException.
     */
    public void setData(NormalSheetBean[] weekList) {
        this.weekList = weekList;
    }

    //根据选中的星期拼接resultTime，并记录到time中
    public void setResultTime() {
        // Joins the selected labels with no separator and never picks the fixed labels. All seven
        // days give 日一二三四五六, which getResultTime shows with the 每周 prefix.
        StringBuffer buffer = new StringBuffer();
        // Cleared first, as in selectWeekText, so days no longer selected are not kept.
        time.setWeekClear();
        for (int i = 0; i < weekList.length; i++) {
            if (weekList[i].isSelect()) {
                buffer.append(weekList[i].getWeek());
                // Passes the array index (0 is Sunday), not the 1 to 7 value.
                time.setWeek(i);
            }
        }
        resultTime = buffer.toString();
    }


    //根据选中的星期生成显示文本（仅一次、周末、工作日、每天或星期列表）
    public void selectWeekText() {
        // Checks run in order, and later matches overwrite earlier ones: Sunday plus Saturday
        // first becomes "日 六 " and then 周末. time still receives each selected index.
        time.setWeekClear();
        String result = "";
        if (selectWeekDays() == 1) {
            for (int i = 0; i < weekList.length; i++) {
                if (weekList[i].isSelect()) {
                    //这里if && 通过这两句话可以获取到周几
                    result = weekList[i].getWeek();
                    time.setWeek(i);
                }
            }
        }
        if (selectWeekDays() < 7 && selectWeekDays() > 1) {
            StringBuffer builder = new StringBuffer();
            for (int i = 0; i < weekList.length; i++) {
                if (weekList[i].isSelect()) {
                    builder.append(weekList[i].getWeek() + " ");
                    time.setWeek(i);
                }

            }

            result = builder.toString();
        }

        if (selectWeekDays() == 7) {
            result = "每天";
        }
        if (selectWeekDays() == 2 && weekList[0].isSelect() && weekList[6].isSelect()) {
            result = "周末";
        }
        if (selectWeekDays() == 0) {
            result = "仅一次";
        }

        // Indices 1 to 5 are Monday to Friday, so exactly those five become 工作日.
        if (selectWeekDays() == 5 && weekList[1].isSelect()
                && weekList[2].isSelect()
                && weekList[3].isSelect()
                && weekList[4].isSelect()
                && weekList[5].isSelect()) {
            result = "工作日";
        }

        resultTime = result;

    }


    /**
     * day may be 0 to 7. 7 is moved to index 0, so both 0 and 7 select Sunday, and 1 to 6 index
     * directly. The method only selects and never clears.
     */
    public void setOneDay(int day) {
        int d = day;
        if (day == 7) {
            d = 0;
        }
        weekList[d].setSelect(true);

    }

    public WakeUpTimeData getTime() {
        return time;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}

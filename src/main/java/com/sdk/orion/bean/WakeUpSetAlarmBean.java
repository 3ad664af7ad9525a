/*
 * Holds a formatted time, an info string, a sound URL string and a list of alarm ids. FormatTime
 * and its LoopDate entries expose public fields that are read and written directly, without
 * accessors.
 */
package com.sdk.orion.bean;

import java.util.List;

public class WakeUpSetAlarmBean {

    private FormatTime formatTime;
    private String info;
    private String soundsUrl;
    /**
     * Elements are boxed Integer, so a null entry is possible, and unboxing it to int throws
     * NullPointerException.
     */
    private List<Integer> alarmId;

    public List<Integer> getAlarmId() {
        return alarmId;
    }

    public FormatTime getFormatTime() {
        return formatTime;
    }

    public String getInfo() {
        return info;
    }

    public String getSoundsUrl() {
        return soundsUrl;
    }

    public void setAlarmId(List<Integer> alarmId) {
        this.alarmId = alarmId;
    }

    public void setFormatTime(FormatTime formatTime) {
        this.formatTime = formatTime;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSoundsUrl(String soundsUrl) {
        this.soundsUrl = soundsUrl;
    }

    public static class FormatTime {

        public int dateDay;
        public int subType;
        public int dateYear;
        public int endDateDay;
        public int superType;
        public int endDateYear;
        public int endDateHour;
        public int endDateMonth;
        public int dateHour;
        public int endDateSecond;
        public int dateMinute;
        public Object loopDurationDate;
        public int dateSecond;
        public List<LoopDate> loopDates;
        public int dateMonth;
        public int endDateMinute;

    }

    /**
     * A separate type from WakeUpListBean.IntentTimeBean.LoopDatesBean despite the matching
     * fields, so values move between the two only by copying each field.
     */
    public static class LoopDate {
        public int loopMonth;
        public int loopHour;
        public String loopWeek;
        public int loopDay;
        public int loopSecond;
        public int loopYear;
        public int loopMinute;

    }
}

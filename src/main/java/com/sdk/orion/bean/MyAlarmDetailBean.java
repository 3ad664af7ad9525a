/*
 * Describes an alarm in detail. It has the same fields as MyAlarmBean plus a legal_type string,
 * and its own nested DateBean, ExtraInfoBean and TimeBean, which are distinct types from
 * MyAlarmBean's even though their fields match. Unlike MyAlarmBean, getTime here returns the field
 * as stored, so it gives null until setTime is called. Only getLegalType replaces null, returning
 * an empty string. Every other accessor passes the value through, and the week list is returned by
 * reference.
 */
package com.sdk.orion.bean;

import java.util.List;

public class MyAlarmDetailBean {

    private long alarm_id;
    private int alarm_type;
    private DateBean date;
    private ExtraInfoBean extra_info;
    private int sub_type;
    private String text;
    private TimeBean time;
    private int type;
    private List<Integer> week;
    private String legal_type;


    public long getAlarm_id() {
        return alarm_id;
    }

    public int getAlarm_type() {
        return alarm_type;
    }

    public DateBean getDate() {
        return date;
    }

    public ExtraInfoBean getExtra_info() {
        return extra_info;
    }

    public int getSub_type() {
        return sub_type;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns null when no time was set. There is no lazy default here as there is in MyAlarmBean,
     * so callers must check before reading hour or minute.
     */
    public TimeBean getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this bean. It is null until
     * setWeek is called.
     */
    public List<Integer> getWeek() {
        return week;
    }

    /**
     * Accepts an int, which widens into the long alarm_id. getAlarm_id returns a long.
     */
    public void setAlarm_id(int alarm_id) {
        this.alarm_id = alarm_id;
    }

    public void setAlarm_type(int alarm_type) {
        this.alarm_type = alarm_type;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public void setExtra_info(ExtraInfoBean extra_info) {
        this.extra_info = extra_info;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeek(List<Integer> week) {
        this.week = week;
    }

    /**
     * Day, month and year are unchecked ints, and an unset date reads 0, 0, 0. getDate returns
     * null until setDate is called.
     */
    public static class DateBean {

        private int day;
        private int month;
        private int year;

        public int getDay() {
            return day;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }

    /**
     * Has the same field set as MyAlarmBean.ExtraInfoBean. Album id and ring duration are longs;
     * album title, ring text and ring type are strings; scene id, tab id and volume are ints, none
     * of them range-checked.
     */
    public static class ExtraInfoBean {

        private long album_id;
        private String album_title;
        private long ring_duration;
        private String ring_text;
        private String ring_type;
        private int scene_id;
        private int tab_id;
        private int volume;

        public long getAlbum_id() {
            return album_id;
        }

        public String getAlbum_title() {
            return album_title;
        }

        public long getRing_duration() {
            return ring_duration;
        }

        public String getRing_text() {
            return ring_text;
        }

        public String getRing_type() {
            return ring_type;
        }

        public int getScene_id() {
            return scene_id;
        }

        public int getTab_id() {
            return tab_id;
        }

        public int getVolume() {
            return volume;
        }

        public void setAlbum_id(long album_id) {
            this.album_id = album_id;
        }

        public void setAlbum_title(String album_title) {
            this.album_title = album_title;
        }

        public void setRing_duration(long ring_duration) {
            this.ring_duration = ring_duration;
        }

        public void setRing_text(String ring_text) {
            this.ring_text = ring_text;
        }

        public void setRing_type(String ring_type) {
            this.ring_type = ring_type;
        }

        public void setScene_id(int scene_id) {
            this.scene_id = scene_id;
        }

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }

    /**
     * Hour, minute and second are unchecked ints, each 0 until set.
     */
    public static class TimeBean {

        private int hour;
        private int minute;
        private int second;

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getSecond() {
            return second;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

    /**
     * Maps a null legal_type to "", so a detail bean without one returns an empty string. The
     * field is declared with the others above, but its accessors come after the nested types and
     * use camel case names.
     */
    public String getLegalType() {
        return legal_type == null ? "" : legal_type;
    }

    public void setLegalType(String legal_type) {
        this.legal_type = legal_type;
    }


}

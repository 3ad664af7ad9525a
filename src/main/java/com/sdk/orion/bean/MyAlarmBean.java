/*
 * Describes one alarm with these parts: an id, alarm_type, sub_type and type ints, a text label, a
 * date, a time of day, a week list of integers, and an ExtraInfoBean holding ring, album, scene,
 * tab and volume settings. Every accessor passes its field through except getTime. If no time is
 * set, getTime creates an empty TimeBean on the first call and stores it, so it never returns null
 * and later calls return the same instance. The nested DateBean, ExtraInfoBean and TimeBean are
 * separate types from the same-named ones in MyAlarmDetailBean, so values must be copied field by
 * field between the two.
 */
package com.sdk.orion.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class MyAlarmBean {

    private long alarm_id;
    private int alarm_type;
    private DateBean date;
    private ExtraInfoBean extra_info;
    private int sub_type;
    private String text;
    private TimeBean time;
    private int type;
    private List<Integer> week;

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
     * If time is null, this stores a new TimeBean reading 0:00:00 and returns it. Because that
     * instance is kept, edits made through the returned object stay on this alarm. After
     * setTime(null), the next call creates another fresh zero time. The AppMethodBeat.i and .o
     * calls take the same argument and bracket the body, so any new exit path should still pass
     * through the .o call.
     */
    public TimeBean getTime() {
        AppMethodBeat.i(56148);
        if (time == null) {
            time = new TimeBean();
        }
        TimeBean result = time;
        AppMethodBeat.o(56148);
        return result;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this alarm. It is
     * null until set, and the class places no rule on its values or order.
     */
    public List<Integer> getWeek() {
        return week;
    }

    /**
     * Takes an int, which widens into the long alarm_id. getAlarm_id returns a long.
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
     * Day, month and year are unchecked ints, and an unset date reads 0, 0, 0. Unlike getTime,
     * getDate returns null until setDate is called.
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
     * Album id and ring duration are longs; album title, ring text and ring type are strings;
     * scene id, tab id and volume are ints. No range is enforced, so volume accepts any int,
     * including negative ones.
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
     * Hour, minute and second are unchecked ints, so a value such as hour 25 is stored as given. A
     * TimeBean created by getTime reads 0, 0, 0.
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
}

/*
 * Mutable time value used by greetings: six int fields for the date and clock time, plus a weekday
 * list managed by setWeek and setWeekClear rather than a plain setter.
 */
package com.sdk.orion.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The time of a greeting: date and clock time, and the weekdays (1 = Monday .. 7 = Sunday) it
 * repeats on; no weekday means once.
 */
public class WakeUpTimeData {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /**
     * Starts empty, so a fresh instance means a one-off time until a weekday is added.
     */
    private List<Integer> week = new ArrayList<>();

    /**
     * Adds a weekday only if it is not already present and keeps insertion order without sorting;
     * for example setWeek(3), setWeek(1), setWeek(3) gives [3, 1]. There is no range check.
     */
    public void setWeek(int weekDay) {
        if (!week.contains(weekDay)) week.add(weekDay);
    }

    /**
     * Empties the list, turning the time back into a one-off.
     */
    public void setWeekClear() {
        week.clear();
    }

    /**
     * Returns the live list, so changes made by the caller alter this object.
     */
    public List<Integer> getWeek() {
        return week;
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public int getSecond() { return second; }
    public void setSecond(int second) { this.second = second; }
}

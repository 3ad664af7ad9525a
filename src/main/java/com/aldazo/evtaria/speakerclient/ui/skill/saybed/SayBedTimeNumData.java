package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The time picked for a greeting: its date and time of day, and the weekdays it repeats on in the
 * cloud's numbering 1 (Monday) to 7 (Sunday); the picker's index 0 is Sunday.
 */
public class SayBedTimeNumData implements Serializable {
    private final List<Integer> weeks = new ArrayList<>();
    int year;
    int month;
    int day;
    int hour;
    int minute;
    int second;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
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

    public void setWeek(int index) {
        int day = index == 0 ? 7 : index;
        if (!weeks.contains(day)) {
            weeks.add(day);
        }
    }

    public void setWeekClear() {
        weeks.clear();
    }

    public List<Integer> getWeeks() {
        return weeks;
    }

    /**
     * The days joined as the loop_week text the cloud uses, e.g. "1,3,5".
     */
    public String getLoopWeek() {
        StringBuilder sb = new StringBuilder();
        for (int day : weeks) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(day);
        }
        return sb.toString();
    }
}

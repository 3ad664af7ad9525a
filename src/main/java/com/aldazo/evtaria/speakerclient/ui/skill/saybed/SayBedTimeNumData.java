package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Weekdays chosen for a greeting, in the cloud's numbering 1 (Monday) to 7 (Sunday); the picker's
 * index 0 is Sunday.
 */
public class SayBedTimeNumData implements Serializable {
    private final List<Integer> weeks = new ArrayList<>();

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

package com.sdk.orion.lib.myalarm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The weekdays a greeting/alarm repeats on, in the cloud's numbering 1 (Monday) to 7 (Sunday);
 * the picker's index 0 is Sunday.
 */
public class OrionSayBedTimeNumData implements Serializable {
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
}

package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import java.io.Serializable;
import java.util.List;

/**
 * Time rule of a greeting as it is saved: type 1 once (begin), type 3 repeating, sub_type 3 every
 * day or 4 on the listed weekdays (loop_value).
 */
public class SayBedValueBean implements Serializable {
    private int type;
    private int sub_type;
    private List<LoopValue> loop_value;
    private BeginBean begin;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setLoop_value(List<LoopValue> loop_value) {
        this.loop_value = loop_value;
    }

    public List<LoopValue> getLoop_value() {
        return loop_value;
    }

    public void setBegin(BeginBean begin) {
        this.begin = begin;
    }

    public BeginBean getBegin() {
        return begin;
    }

    /**
     * A repeat: the time of day and the weekdays, named like the alarms' loop dates.
     */
    public static class LoopValue implements Serializable {
        private final int loopHour;
        private final int loopMinute;
        private final int loopSecond;
        private final String loopWeek;

        public LoopValue(SayBedTimeNumData time) {
            this(time, false);
        }

        /**
         * Every day: all seven weekdays, whatever is picked.
         */
        public LoopValue(SayBedTimeNumData time, boolean everyDay) {
            this.loopHour = time.hour;
            this.loopMinute = time.minute;
            this.loopSecond = time.second;
            this.loopWeek = everyDay ? "1,2,3,4,5,6,7" : time.getLoopWeek();
        }

        public String getLoopWeek() {
            return loopWeek;
        }
    }

    /**
     * A one-off: the full date and time.
     */
    public static class BeginBean implements Serializable {
        private final int loopYear;
        private final int loopMonth;
        private final int loopDay;
        private final int loopHour;
        private final int loopMinute;
        private final int loopSecond;

        public BeginBean(SayBedTimeNumData time) {
            this.loopYear = time.year;
            this.loopMonth = time.month;
            this.loopDay = time.day;
            this.loopHour = time.hour;
            this.loopMinute = time.minute;
            this.loopSecond = time.second;
        }

        public int getLoopHour() {
            return loopHour;
        }
    }
}

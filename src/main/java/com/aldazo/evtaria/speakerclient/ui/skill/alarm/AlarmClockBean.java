package com.aldazo.evtaria.speakerclient.ui.skill.alarm;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * One alarm of the speaker as the alarm list intent returns it: its label (event) and its time rule.
 * superType 1 is a single date; 3 is a repeat whose subType picks the unit, read from loopDates or,
 * for a span, loopDurationDate.
 */
public class AlarmClockBean implements Serializable, IJsonBean {
    private String event;
    private FormatTime formatTime;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public FormatTime getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(FormatTime formatTime) {
        this.formatTime = formatTime;
    }

    public static class FormatTime implements Serializable, IJsonBean {
        private int superType;
        private int subType;
        private int dateHour;
        private int dateMinute;
        private List<LoopData> loopDates;
        private LoopDuration loopDurationDate;

        public int getSuperType() {
            return superType;
        }

        public int getSubType() {
            return subType;
        }

        public int getDateHour() {
            return dateHour;
        }

        public int getDateMinute() {
            return dateMinute;
        }

        public List<LoopData> getLoopDates() {
            return loopDates;
        }

        public LoopDuration getLoopDurationDate() {
            return loopDurationDate;
        }
    }

    public static class LoopDuration implements Serializable, IJsonBean {
        private LoopData begin;
        private LoopData end;

        public LoopData getBegin() {
            return begin;
        }

        public LoopData getEnd() {
            return end;
        }
    }
}

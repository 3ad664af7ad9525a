/*
 * Read-only holder for one greeting entry of the list: track text, cover and address, the alarm it
 * belongs to, its set state, and an IntentTime rule whose loop dates carry weekday text. Every
 * field is private and has only a getter, so values are filled from outside the class, as by
 * deserialization, and otherwise stay 0 or null.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import java.io.Serializable;
import java.util.List;

/**
 * One morning/evening greeting of the list intent: its track, whether it is set (is_set 0 on, 1 can be
 * set, 3 not allowed), its alarm and the time rule it plays on.
 */
public class SayBedListBean implements Serializable {
    private int id;
    private String alarm_id;
    private String track_title;
    private String track_content;
    private String track_cover;
    private String track_url;
    private String time;
    private String date;
    private String desc;
    private int is_set;
    /**
     * Null until filled, so check it before reading superType, subType or loopDates.
     */
    private IntentTime intent_time;

    public int getId() {
        return id;
    }

    public String getAlarm_id() {
        return alarm_id;
    }

    public String getTrack_title() {
        return track_title;
    }

    public String getTrack_content() {
        return track_content;
    }

    public String getTrack_cover() {
        return track_cover;
    }

    public String getTrack_url() {
        return track_url;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public int getIs_set() {
        return is_set;
    }

    public IntentTime getIntent_time() {
        return intent_time;
    }

    /**
     * Nested rule: two int types and a list of LoopDate entries, each holding one loopWeek string.
     */
    public static class IntentTime implements Serializable {
        private int superType;
        private int subType;
        private List<LoopDate> loopDates;

        public int getSuperType() {
            return superType;
        }

        public int getSubType() {
            return subType;
        }

        public List<LoopDate> getLoopDates() {
            return loopDates;
        }
    }

    public static class LoopDate implements Serializable {
        private String loopWeek;

        public String getLoopWeek() {
            return loopWeek;
        }
    }
}

/*
 * Holds one list entry as a mutable, serializable data holder. The outer class keeps an alarm id,
 * a set of display strings and track strings. An IntentTimeBean keeps a time description split
 * into string and numeric parts, and each LoopDatesBean inside it keeps one repeat point. Every
 * method only reads or writes a single field, so there is no required call order and no checking
 * of values. Unset int fields read as 0, the boolean as false and references as null, and nothing
 * keeps related fields in step with each other.
 */
package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization derives one from the
 * class shape. Adding, removing or retyping a member changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class WakeUpListBean implements Serializable {

    private int id;
    /**
     * Serializing this bean also serializes intent_time and, through it, its loopDates list, which
     * is why the nested types implement Serializable. A non-null list whose own class is not
     * serializable would make writeObject throw NotSerializableException.
     */
    private IntentTimeBean intent_time;
    private long alarm_id;
    /**
     * time_sort, date and time are plain strings with no parsing here. Nothing ties them to the
     * numeric parts of intent_time, so setting one leaves the others unchanged.
     */
    private String time_sort;
    private String date;
    private String desc;
    private String text;
    private String time;
    private String anchor_name;
    private String track_cover;
    private String track_content;
    private String track_url;
    private String track_title;
    /**
     * is_set is an int rather than a boolean and reads as 0 when never set; this class gives no
     * meaning to other values and does not restrict them.
     */
    private int is_set;

    public long getAlarm_id() {
        return alarm_id;
    }

    public String getAnchor_name() {
        return anchor_name;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it show up in this bean;
     * it is null unless a value has been assigned.
     */
    public IntentTimeBean getIntent_time() {
        return intent_time;
    }

    public int getIs_set() {
        return is_set;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getTime_sort() {
        return time_sort;
    }

    public String getTrack_content() {
        return track_content;
    }

    public String getTrack_cover() {
        return track_cover;
    }

    public String getTrack_title() {
        return track_title;
    }

    public String getTrack_url() {
        return track_url;
    }

    /**
     * The int argument widens to the long field and keeps its sign, so setAlarm_id(-1) makes
     * getAlarm_id return -1L. A value above 2147483647 cannot be passed through this setter,
     * though the field itself can hold one.
     */
    public void setAlarm_id(int alarm_id) {
        this.alarm_id = alarm_id;
    }

    public void setAnchor_name(String anchor_name) {
        this.anchor_name = anchor_name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntent_time(IntentTimeBean intent_time) {
        this.intent_time = intent_time;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime_sort(String time_sort) {
        this.time_sort = time_sort;
    }

    public void setTrack_content(String track_content) {
        this.track_content = track_content;
    }

    public void setTrack_cover(String track_cover) {
        this.track_cover = track_cover;
    }

    public void setTrack_title(String track_title) {
        this.track_title = track_title;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    /**
     * Static nested, so it has no link to an outer WakeUpListBean and can be built and serialized
     * on its own. It also has no serialVersionUID, so changing its members breaks reading
     * instances serialized before the change.
     */
    public static class IntentTimeBean implements Serializable {

        /**
         * subType and superType are bare ints with no range check; an unset value reads as 0,
         * which cannot be told apart from an explicit 0.
         */
        private int subType;
        private int _curDt;
        private String date;
        /**
         * Its getter is named isIsAll and its setter setIsAll, so JavaBeans introspection derives
         * the property name isAll from them.
         */
        private boolean isAll;
        private String endTime;
        /**
         * The end* int fields for year, month, day, hour, minute, second and day period mirror the
         * date* ones. No code checks that a month stays within 1 to 12 or how the end compares
         * with the start.
         */
        private int endDateSecond;
        private int endDayPeriod;
        private int endDateMonth;
        private String type;
        private int endDateHour;
        private int endDateDay;
        private String endDate;
        private String repeatType;
        private String _domain;
        private int beginDayPeriod;
        private int endDateMinute;
        /**
         * The split date* ints and the date, time and dateTime strings are separate fields. Each
         * setter touches only its own field, so a caller changing one form leaves the other as it
         * was.
         */
        private int dateYear;
        private String text;
        private int endDateYear;
        private String metadate;
        private String originText;
        private String endDateTime;
        private int superType;
        private String time;
        private int dateMinute;
        private String _operation;
        private int dateMonth;
        private String _intent;
        private int dateHour;
        private int dateDay;
        private int dateSecond;
        private String repeatInfo;
        private String dateTime;
        /**
         * Holds null until set. getLoopDates returns this same list, so adding to or clearing it
         * changes the bean, and an empty list and null are distinct states.
         */
        private List<LoopDatesBean> loopDates;

        public int getBeginDayPeriod() {
            return beginDayPeriod;
        }

        public String getDate() {
            return date;
        }

        public int getDateDay() {
            return dateDay;
        }

        public int getDateHour() {
            return dateHour;
        }

        public int getDateMinute() {
            return dateMinute;
        }

        public int getDateMonth() {
            return dateMonth;
        }

        public int getDateSecond() {
            return dateSecond;
        }

        public String getDateTime() {
            return dateTime;
        }

        public int getDateYear() {
            return dateYear;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getEndDateDay() {
            return endDateDay;
        }

        public int getEndDateHour() {
            return endDateHour;
        }

        public int getEndDateMinute() {
            return endDateMinute;
        }

        public int getEndDateMonth() {
            return endDateMonth;
        }

        public int getEndDateSecond() {
            return endDateSecond;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public int getEndDateYear() {
            return endDateYear;
        }

        public int getEndDayPeriod() {
            return endDayPeriod;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<LoopDatesBean> getLoopDates() {
            return loopDates;
        }

        public String getMetadate() {
            return metadate;
        }

        public String getOriginText() {
            return originText;
        }

        public String getRepeatInfo() {
            return repeatInfo;
        }

        public String getRepeatType() {
            return repeatType;
        }

        public int getSubType() {
            return subType;
        }

        public int getSuperType() {
            return superType;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public int get_curDt() {
            return _curDt;
        }

        public String get_domain() {
            return _domain;
        }

        public String get_intent() {
            return _intent;
        }

        public String get_operation() {
            return _operation;
        }

        public boolean isIsAll() {
            return isAll;
        }

        public void setBeginDayPeriod(int beginDayPeriod) {
            this.beginDayPeriod = beginDayPeriod;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDateDay(int dateDay) {
            this.dateDay = dateDay;
        }

        public void setDateHour(int dateHour) {
            this.dateHour = dateHour;
        }

        public void setDateMinute(int dateMinute) {
            this.dateMinute = dateMinute;
        }

        public void setDateMonth(int dateMonth) {
            this.dateMonth = dateMonth;
        }

        public void setDateSecond(int dateSecond) {
            this.dateSecond = dateSecond;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setDateYear(int dateYear) {
            this.dateYear = dateYear;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndDateDay(int endDateDay) {
            this.endDateDay = endDateDay;
        }

        public void setEndDateHour(int endDateHour) {
            this.endDateHour = endDateHour;
        }

        public void setEndDateMinute(int endDateMinute) {
            this.endDateMinute = endDateMinute;
        }

        public void setEndDateMonth(int endDateMonth) {
            this.endDateMonth = endDateMonth;
        }

        public void setEndDateSecond(int endDateSecond) {
            this.endDateSecond = endDateSecond;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public void setEndDateYear(int endDateYear) {
            this.endDateYear = endDateYear;
        }

        public void setEndDayPeriod(int endDayPeriod) {
            this.endDayPeriod = endDayPeriod;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsAll(boolean isAll) {
            this.isAll = isAll;
        }

        public void setLoopDates(List<LoopDatesBean> loopDates) {
            this.loopDates = loopDates;
        }

        public void setMetadate(String metadate) {
            this.metadate = metadate;
        }

        public void setOriginText(String originText) {
            this.originText = originText;
        }

        public void setRepeatInfo(String repeatInfo) {
            this.repeatInfo = repeatInfo;
        }

        public void setRepeatType(String repeatType) {
            this.repeatType = repeatType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setSuperType(int superType) {
            this.superType = superType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void set_curDt(int _curDt) {
            this._curDt = _curDt;
        }

        public void set_domain(String _domain) {
            this._domain = _domain;
        }

        public void set_intent(String _intent) {
            this._intent = _intent;
        }

        public void set_operation(String _operation) {
            this._operation = _operation;
        }

        /**
         * Static and Serializable so it can sit inside the serialized loopDates list. loopWeek is
         * kept as a String, while every other part is an int that reads as 0 when unset.
         */
        public static class LoopDatesBean implements Serializable {

            private String loopWeek;
            private int loopSecond;
            private int loopMinute;
            private int loopHour;
            private int loopDay;
            private int loopMonth;
            private int loopYear;

            public int getLoopDay() {
                return loopDay;
            }

            public int getLoopHour() {
                return loopHour;
            }

            public int getLoopMinute() {
                return loopMinute;
            }

            public int getLoopMonth() {
                return loopMonth;
            }

            public int getLoopSecond() {
                return loopSecond;
            }

            public String getLoopWeek() {
                return loopWeek;
            }

            public int getLoopYear() {
                return loopYear;
            }

            public void setLoopDay(int loopDay) {
                this.loopDay = loopDay;
            }

            public void setLoopHour(int loopHour) {
                this.loopHour = loopHour;
            }

            public void setLoopMinute(int loopMinute) {
                this.loopMinute = loopMinute;
            }

            public void setLoopMonth(int loopMonth) {
                this.loopMonth = loopMonth;
            }

            public void setLoopSecond(int loopSecond) {
                this.loopSecond = loopSecond;
            }

            public void setLoopWeek(String loopWeek) {
                this.loopWeek = loopWeek;
            }

            public void setLoopYear(int loopYear) {
                this.loopYear = loopYear;
            }
        }
    }
}

/*
 * Immutable parameter holders for three telemetry events: a device renamed, time spent on a skill
 * page, and a device list shown. Each nested class takes all its values in its constructor, keeps
 * them in final fields and has one getter per field, so an event's values cannot change once it is
 * built. The outer class declares no members of its own and only groups the three.
 */
package com.aldazo.evtaria.speakerclient.ui.smarthome;

/**
 * Parameters of the smart-home telemetry events that SmartHomeReporter sends.
 */
public class SmartReporterParamsBean {

    /** A device renamed on the smart-home device page. */
    public static class EditNameBean {
        private final String brand;
        private final String type;
        private final String name;
        private final String id;

        /**
         * No argument is checked, so a null string is stored and later returned by its getter as
         * is.
         */
        public EditNameBean(String brand, String type, String name, String id) {
            this.brand = brand;
            this.type = type;
            this.name = name;
            this.id = id;
        }

        public String getBrand() {
            return brand;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /** Time spent on a smart-home skill page: all, and its two steps. */
    public static class AllTimeBean {
        private final String skill_name;
        /**
         * The three durations are taken as given; nothing checks that time1 plus time2 equals
         * timeall.
         */
        private final long timeall;
        private final long time1;
        private final long time2;

        public AllTimeBean(String skill_name, long timeall, long time1, long time2) {
            this.skill_name = skill_name;
            this.timeall = timeall;
            this.time1 = time1;
            this.time2 = time2;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public long getTimeall() {
            return timeall;
        }

        public long getTime1() {
            return time1;
        }

        public long getTime2() {
            return time2;
        }
    }

    /** A smart-home device list shown: where from, how long it took and how many devices. */
    public static class SmartDiviceBean {
        private final String skill_name;
        private final long timeall;
        /**
         * from_ is an int code, and the device count num is kept as text, not as a number.
         */
        private final int from_;
        private final String num;

        public SmartDiviceBean(String skill_name, long timeall, int from_, String num) {
            this.skill_name = skill_name;
            this.timeall = timeall;
            this.from_ = from_;
            this.num = num;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public long getTimeall() {
            return timeall;
        }

        public int getFrom_() {
            return from_;
        }

        public String getNum() {
            return num;
        }
    }
}

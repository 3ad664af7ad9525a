/*
 * Wraps one StartEndBean that holds an hour range and an on/off flag. getStart_end returns null
 * until setStart_end is called, so callers must check it before reading the hours.
 */
package com.sdk.orion.bean;

public class HourSetBean {
    private StartEndBean start_end;

    public StartEndBean getStart_end() {
        return start_end;
    }

    public void setStart_end(StartEndBean start_end) {
        this.start_end = start_end;
    }

    /**
     * Both hours are plain ints with no range or ordering check, so end_hour may be below
     * start_hour. An unset instance reads start 0, end 0 and is_on false.
     */
    public static class StartEndBean {

        private int end_hour;
        private boolean is_on;
        private int start_hour;

        public int getEnd_hour() {
            return end_hour;
        }

        public int getStart_hour() {
            return start_hour;
        }

        public boolean isIs_on() {
            return is_on;
        }

        public void setEnd_hour(int end_hour) {
            this.end_hour = end_hour;
        }

        public void setIs_on(boolean is_on) {
            this.is_on = is_on;
        }

        public void setStart_hour(int start_hour) {
            this.start_hour = start_hour;
        }
    }
}

/*
 * Holds a set result: an alarm id, an is_set flag and a msg string, each read back as stored. The
 * flag reads false and the id reads 0 when unset.
 */
package com.sdk.orion.bean;

public class MyAlarmSetBean {

    private long alarm_id;
    private boolean is_set;
    private String msg;

    public long getAlarm_id() {
        return alarm_id;
    }

    public boolean isIs_set() {
        return is_set;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Takes an int, which widens into the long alarm_id returned by getAlarm_id.
     */
    public void setAlarm_id(int alarm_id) {
        this.alarm_id = alarm_id;
    }

    public void setIs_set(boolean is_set) {
        this.is_set = is_set;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

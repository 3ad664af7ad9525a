/*
 * Holds a modify result: an is_modified flag, a msg string and a new_alarm_id long. When unset,
 * the flag reads false, the id 0 and msg null. Nothing here ties the id to the flag, so a non-zero
 * id can sit beside false.
 */
package com.sdk.orion.bean;

public class MyAlarmModifyBean {

    private boolean is_modified;
    private String msg;
    private long new_alarm_id;

    public boolean isIs_modified() {
        return is_modified;
    }

    public String getMsg() {
        return msg;
    }

    public long getNew_alarm_id() {
        return new_alarm_id;
    }

    public void setIs_modified(boolean is_modified) {
        this.is_modified = is_modified;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNew_alarm_id(long new_alarm_id) {
        this.new_alarm_id = new_alarm_id;
    }
}

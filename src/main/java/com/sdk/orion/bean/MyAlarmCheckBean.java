/*
 * Holds a check result: an is_valid flag with msg and desc strings. The flag defaults to false, so
 * a bean that was never filled reads as invalid. Both strings are null until set.
 */
package com.sdk.orion.bean;

public class MyAlarmCheckBean {

    private String desc;
    private boolean is_valid;
    private String msg;

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isIs_valid() {
        return is_valid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

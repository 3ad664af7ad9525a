/*
 * Adds event and latest_time String fields to MyAlarmDetailBean, mirroring what HammerAlarmBean
 * adds to MyAlarmBean. Both fields are null until set.
 */
package com.sdk.orion.bean;

public class HammerAlarmDetailBean extends MyAlarmDetailBean {

    private String event;
    private String latest_time;

    public String getEvent() {
        return event;
    }

    public String getLatest_time() {
        return latest_time;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setLatest_time(String latest_time) {
        this.latest_time = latest_time;
    }
}

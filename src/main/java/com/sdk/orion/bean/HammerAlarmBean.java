/*
 * Extends MyAlarmBean with two String fields, event and latest_time, both null until set.
 * latest_time is kept as text and never parsed here.
 */
package com.sdk.orion.bean;

public class HammerAlarmBean extends MyAlarmBean {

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

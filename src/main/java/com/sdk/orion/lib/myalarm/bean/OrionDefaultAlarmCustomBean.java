package com.sdk.orion.lib.myalarm.bean;

/** One custom content kind an alarm can play: music, audio books (FM), news or a radio broadcast. */
public class OrionDefaultAlarmCustomBean {

    public enum Type {
        MUSIC, FM, NEWS, BROADCAST
    }

    private final String title;
    private final String subTitle;
    private final Type type;

    public OrionDefaultAlarmCustomBean(String title, String subTitle, Type type) {
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Type getType() {
        return type;
    }
}

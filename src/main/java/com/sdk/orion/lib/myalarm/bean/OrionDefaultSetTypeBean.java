package com.sdk.orion.lib.myalarm.bean;

/** One ring choice of the alarm editor: the speaker's radio, a custom content, or classic music. */
public class OrionDefaultSetTypeBean {

    public enum Type {
        FM, CUSTOM, CLASSIC
    }

    private final String title;
    private final String subTitle;
    private final Type type;
    private boolean selected;

    public OrionDefaultSetTypeBean(String title, String subTitle, Type type) {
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

    public boolean isSelected() {
        return selected;
    }
}

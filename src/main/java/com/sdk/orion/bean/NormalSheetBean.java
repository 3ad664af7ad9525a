package com.sdk.orion.bean;

/**
 * One weekday of a repeat picker: its label and whether it is picked.
 */
public class NormalSheetBean {

    private String week;
    private boolean select;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

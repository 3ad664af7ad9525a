/*
 * Holds one weekday label and whether it is selected. The fields are public, so callers may skip
 * the accessors, and isSelect starts as false.
 */
package com.aldazo.evtaria.speakerclient.utils.bean;

public class SayBedSheetBean {

    public String week;
    public boolean isSelect;

    public String getWeek() {
        return week;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}

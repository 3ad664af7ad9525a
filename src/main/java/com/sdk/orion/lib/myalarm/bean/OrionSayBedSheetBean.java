/*
 * Pairs a week label with a selection flag, and bases equality and hashing on both fields.
 */
package com.sdk.orion.lib.myalarm.bean;

public class OrionSayBedSheetBean {

    public OrionSayBedSheetBean() {

    }

    public OrionSayBedSheetBean(String week, boolean isSelect) {
        this.week = week;
        this.isSelect = isSelect;
    }

    public String week;
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public int hashCode() {
        int result = (week != null) ? week.hashCode() : 0;
        result = 31 * result + (isSelect ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match, so an instance of a subclass is never equal to this one.
        if ((obj == null) || (obj.getClass() != OrionSayBedSheetBean.class)) {
            return false;
        }
        OrionSayBedSheetBean test = (OrionSayBedSheetBean) obj;

        if (isSelect != test.isSelect) {
            return false;
        }
        // Weeks match when both are null or equal by String.equals.
        return (this.week != null) ? this.week.equals(test.week) : (test.week == null);
    }
}

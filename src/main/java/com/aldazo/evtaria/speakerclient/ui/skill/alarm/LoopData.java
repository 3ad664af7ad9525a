/*
 * Holds seven int repeat fields, from year down to second plus a week value, each with a plain
 * getter and setter. The class can be Java-serialized and implements the IJsonBean interface.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.alarm;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding, removing
 * or changing fields changes it for serialized copies.
 */
public class LoopData implements Serializable, IJsonBean {
    /**
     * Fields left unset stay 0.
     */
    private int loopYear;
    private int loopMonth;
    private int loopDay;
    private int loopHour;
    private int loopMinute;
    private int loopSecond;
    private int loopWeek;

    public int getLoopYear() {
        return loopYear;
    }

    public void setLoopYear(int loopYear) {
        this.loopYear = loopYear;
    }

    public int getLoopMonth() {
        return loopMonth;
    }

    public void setLoopMonth(int loopMonth) {
        this.loopMonth = loopMonth;
    }

    public int getLoopDay() {
        return loopDay;
    }

    public void setLoopDay(int loopDay) {
        this.loopDay = loopDay;
    }

    public int getLoopHour() {
        return loopHour;
    }

    public void setLoopHour(int loopHour) {
        this.loopHour = loopHour;
    }

    public int getLoopMinute() {
        return loopMinute;
    }

    public void setLoopMinute(int loopMinute) {
        this.loopMinute = loopMinute;
    }

    public int getLoopSecond() {
        return loopSecond;
    }

    public void setLoopSecond(int loopSecond) {
        this.loopSecond = loopSecond;
    }

    public int getLoopWeek() {
        return loopWeek;
    }

    public void setLoopWeek(int loopWeek) {
        this.loopWeek = loopWeek;
    }
}

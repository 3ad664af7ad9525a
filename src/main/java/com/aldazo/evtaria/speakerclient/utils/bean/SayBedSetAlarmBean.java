/*
 * Carries a sound source name together with a list of integer ids.
 */
package com.aldazo.evtaria.speakerclient.utils.bean;

import java.util.List;

public class SayBedSetAlarmBean {

    private String soundsSource;
    private List<Integer> id;

    public String getSoundsSource() {
        return soundsSource;
    }

    public void setSoundsSource(String soundsSource) {
        this.soundsSource = soundsSource;
    }

    public List<Integer> getId() {
        return id;
    }

    /**
     * Stores the caller's list itself rather than a copy, and getId returns that same list, so
     * changes made through either reference are shared.
     */
    public void setId(List<Integer> id) {
        this.id = id;
    }
}

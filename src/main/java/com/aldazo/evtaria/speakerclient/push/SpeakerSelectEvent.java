package com.aldazo.evtaria.speakerclient.push;

public class SpeakerSelectEvent {
    /** page index in the Me speaker pager (the leading non-speaker page counts) */
    public int position;

    public SpeakerSelectEvent(int position) {
        this.position = position;
    }
}

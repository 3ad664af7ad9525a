package com.aldazo.evtaria.speakerclient.pop;

/** Answer of a pop's check: whether it may show now. */
public interface ICheck {
    void canShow(boolean canShow);
}

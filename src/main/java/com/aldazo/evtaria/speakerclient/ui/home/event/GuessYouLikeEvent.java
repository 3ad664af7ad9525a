package com.aldazo.evtaria.speakerclient.ui.home.event;

/**
 * Event carrying the isCall flag for the guess-you-like section.
 */
public class GuessYouLikeEvent {
    public boolean isCall;

    public GuessYouLikeEvent(boolean isCall) {
        this.isCall = isCall;
    }
}

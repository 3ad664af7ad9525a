package com.aldazo.evtaria.speakerclient.utils;

/**
 * Marks that a push message (or a click on one) is being handled: show() when handling starts, hide() when
 * it is done; isShowing() tells whether any is still in hand.
 */
public class PushLoadingIndicator {
    private static int pending;

    public static synchronized void show() {
        pending++;
    }

    public static synchronized void hide() {
        if (pending > 0) {
            pending--;
        }
    }

    public static synchronized boolean isShowing() {
        return pending > 0;
    }
}

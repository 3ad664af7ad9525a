/*
 * Mutable holder for a single public enabled flag, which stays false until set.
 */
package com.aldazo.evtaria.speakerclient.ui.home.state;

public class HomeState {
    public boolean enabled;
}

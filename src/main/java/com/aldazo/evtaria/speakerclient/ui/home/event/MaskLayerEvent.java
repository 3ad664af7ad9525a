package com.aldazo.evtaria.speakerclient.ui.home.event;

/**
 * Event carrying the isVisvable flag for the home mask layer.
 */
public class MaskLayerEvent {
    public boolean isVisvable;

    public MaskLayerEvent(boolean isVisvable) {
        this.isVisvable = isVisvable;
    }

}

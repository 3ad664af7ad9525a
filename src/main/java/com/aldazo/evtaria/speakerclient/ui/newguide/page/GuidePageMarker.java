package com.aldazo.evtaria.speakerclient.ui.newguide.page;

/**
 * This interface declares no methods. A method added here must be implemented by every class that
 * uses it.
 */
public interface GuidePageMarker {
    // Marker type interface
}

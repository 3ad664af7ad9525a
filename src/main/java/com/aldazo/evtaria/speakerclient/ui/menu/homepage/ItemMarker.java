/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public interface ItemMarker {
}

/*
 * Marker type that JsBridgeDispatcher.register requires of the classes it scans.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

public interface JsHandler {

}

/*
 * An empty package-private class that declares no fields or methods.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

class JsBridgeMarker {
}

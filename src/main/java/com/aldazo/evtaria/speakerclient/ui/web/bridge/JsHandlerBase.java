package com.aldazo.evtaria.speakerclient.ui.web.bridge;

/**
 * Empty JsHandler implementation that adds no methods.
 */
public class JsHandlerBase implements JsHandler {
}

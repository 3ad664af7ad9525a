package com.aldazo.evtaria.speakerclient.ui.web.bridge;

/**
 * H5和Android互调方法
 */
public interface IBridge extends JsHandler {

}

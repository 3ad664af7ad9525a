package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

/**
 * 空的标记接口
 *
 */
public interface ViewMarker extends BaseViewMarker {
}

package com.aldazo.evtaria.speakerclient.feature.vip.contract;

/**
 * 页面标记
 */
public interface PageMarker {
}

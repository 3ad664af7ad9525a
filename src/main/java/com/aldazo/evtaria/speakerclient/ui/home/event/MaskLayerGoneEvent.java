package com.aldazo.evtaria.speakerclient.ui.home.event;

/**
 * 用于内容跳转之后隐藏 首页蒙层
 */
public class MaskLayerGoneEvent {
}

package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

/**
 * 切换音响的事件通知
 */
public class SpeakerChangeEvent {
}

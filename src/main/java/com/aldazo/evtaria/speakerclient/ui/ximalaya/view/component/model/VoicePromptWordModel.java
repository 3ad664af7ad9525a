package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

public class VoicePromptWordModel {
}

package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class UserInfo {
}

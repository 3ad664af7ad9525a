package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip;

public class VIPXimaLectureCookieModel {
}

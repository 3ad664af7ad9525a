package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

public class XimalayaAccountManager {
}

package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

public class CustomToast {
}

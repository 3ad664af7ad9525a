package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class UserPersonalServiceSetModel {
    // E2: the reply's result code (0 = set), read by the personal-service switch
    private int ret;

    public int getRet() {
        return ret;
    }
}

package com.aldazo.evtaria.speakerclient.ui.home.callback;

/**
 * Receives an update result string along with an integer type code.
 */
public interface UpdateMessageCallback {
    void getUpdateMessage(String result,int type);
}

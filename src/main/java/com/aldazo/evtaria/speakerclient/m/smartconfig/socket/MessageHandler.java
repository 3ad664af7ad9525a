/*
 * Callback that gets each line a client sends, with its Connection for replies.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.socket;

public interface MessageHandler {

    void onReceive(Connection connection, String msg);

}

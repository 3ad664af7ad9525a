package com.aldazo.evtaria.speakerclient.ui.home.event;

/**
 * Event carrying whether the dialogue flow red dot has been read.
 */
public class DialogueFlowRedRead {
    public boolean isRead;

    public DialogueFlowRedRead(boolean isRead) {
        this.isRead = isRead;
    }
}

/*
 * Serializable holder that pairs a text-to-speech message with a red flag through plain getters
 * and setters; the message starts as null and the flag as false.
 */
package com.aldazo.evtaria.speakerclient.ui.home.bean;

import java.io.Serializable;

public class TtsRedBean implements Serializable {

    private boolean isRed;
    private String ttsMessage;

    public String getTtsMessage() {
        return ttsMessage;
    }

    public void setTtsMessage(String ttsMessage) {
        this.ttsMessage = ttsMessage;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean red) {
        isRed = red;
    }
}

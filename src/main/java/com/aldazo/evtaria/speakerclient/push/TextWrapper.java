/*
 * Mutable text box whose constructor sets the text.
 */
package com.aldazo.evtaria.speakerclient.push;

/**
 * 纯粹包装一下text
 */
public class TextWrapper {

    public String text;

    public TextWrapper(String text) {
        this.text = text;
    }
}

/*
 * Mutable text box whose constructor sets the text.
 */
package com.aldazo.evtaria.speakerclient.push;

/**
 * 纯粹包装一下text
 */
public class TextValue {

    public String text;

    public TextValue(String text) {
        this.text = text;
    }
}

/*
 * Mutable text box with only the default constructor, so text starts null.
 */
package com.aldazo.evtaria.speakerclient.push;

/**
 * 纯粹包装一下text
 */
public class TextHolder {

    public String text;
}

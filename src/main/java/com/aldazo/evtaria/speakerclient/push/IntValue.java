/*
 * Mutable box around one int, so callers can share and change it.
 */
package com.aldazo.evtaria.speakerclient.push;

public class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}

/*
 * Mutable int box; its only constructor always overwrites the -1 initializer.
 */
package com.aldazo.evtaria.speakerclient.push;

public class IntWithDefault {

    public int index = -1;

    public IntWithDefault(int index) {
        this.index = index;
    }
}

/*
 * Mutable box around one long, stored in the timestamp field.
 */
package com.aldazo.evtaria.speakerclient.push;

public class LongValue {
    public long timestamp;

    public LongValue(long timestamp) {
        this.timestamp = timestamp;
    }
}

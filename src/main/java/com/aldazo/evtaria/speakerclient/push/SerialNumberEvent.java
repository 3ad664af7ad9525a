/*
 * Sticky EventBus event carrying the serial number from a type 9 push.
 */
package com.aldazo.evtaria.speakerclient.push;

public class SerialNumberEvent {

    public String serialNumber;

    public SerialNumberEvent(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}

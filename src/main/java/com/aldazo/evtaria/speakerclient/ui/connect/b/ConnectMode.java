package com.aldazo.evtaria.speakerclient.ui.connect.b;

/**
 * stateOff is 0 and stateOn is 1. Both are mutable statics, not constants.
 */
public class ConnectMode {
    // 0x00
    public static int stateOff = 0;
    // 0x01
    public static int stateOn = 1;
    // how the Wi-Fi credentials reach the speaker during setup
    public static final int WIFI = 1;
    public static final int BLUETOOTH = 2;
}

package com.aldazo.evtaria.speakerclient.ui.connect.b;

public class ConnectState2 {
    /**
     * Starts as ConnectMode2.stateOff, which is 0. The field is static and mutable.
     */
    public static int defaultState = ConnectMode2.stateOff;
    /**
     * Setup path in use (ConnectMode2.WIFI or BLUETOOTH); the fail screens read it to offer the retry.
     */
    public static int currentMode = ConnectMode2.WIFI;
}

package com.aldazo.evtaria.speakerclient.ui.connect.b;

public class ConnectState {
    /**
     * Starts as ConnectMode.stateOff, which is 0. The field is static and mutable.
     */
    public static int defaultState = ConnectMode.stateOff;
    /**
     * Setup path in use (ConnectMode.WIFI or BLUETOOTH); the fail screens read it to offer the retry.
     */
    public static int currentMode = ConnectMode.WIFI;
}

package com.aldazo.evtaria.speakerclient.ui.bleconnect.source;

import java.util.Locale;

/**
 * Key of a BLE network setup, by which the connected-status poll finds the speaker's report: the SSID
 * followed by the two parts of the check data sent over BLE (user code and Wi-Fi key), the way
 * m.smartconfig.cloud.RequestKeyUtils joins its parts for the Wi-Fi setup.
 */
public final class RequestKeyUtils {
    public static String generateRequestKey(String ssid, String code, int wifiKey) {
        return String.format(Locale.ROOT, "%s%s%d", ssid, code, wifiKey);
    }
}

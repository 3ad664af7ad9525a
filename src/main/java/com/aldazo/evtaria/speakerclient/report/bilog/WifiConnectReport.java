/*
 * Each of the three static methods passes its arguments unchanged, in the same order, to one
 * NetworkReporter method, keeping no state and adding no checks.
 */
package com.aldazo.evtaria.speakerclient.report.bilog;

import com.aldazo.evtaria.speakerclient.report.event.NetworkReporter;

/** Speaker network-setup reports under the names the Bluetooth setup screen uses (NetworkReporter). */
public class WifiConnectReport {
    public static void reportSmartConfig(String wifiName, String wifiPwd, boolean isWifiMasked) {
        NetworkReporter.reportNetworkStart(wifiName, wifiPwd, isWifiMasked);
    }

    /**
     * The result comes before the event, as reportNetworkResult takes them.
     */
    public static void reportConnecResultMsg(String result, String event) {
        NetworkReporter.reportNetworkResult(result, event);
    }

    public static void reportSpeakerList(String sessionID, String result, String event) {
        NetworkReporter.reportDeviceListFetched(sessionID, result, event);
    }
}

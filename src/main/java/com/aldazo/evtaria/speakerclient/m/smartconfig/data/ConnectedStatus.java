/*
 * Plain holder for a single Wi-Fi setup status string, with one getter and setter pair.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.data;

public class ConnectedStatus {
    /** Wifi 配网状态 */
    private String wifiStatus;

    public String getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(String wifiStatus) {
        this.wifiStatus = wifiStatus;
    }
}

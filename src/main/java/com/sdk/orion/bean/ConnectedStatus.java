/*
 * Wraps one int, connect_status, which getWifiStatus and setWifiStatus read and write. It is 0
 * until set.
 */
package com.sdk.orion.bean;

public class ConnectedStatus {

    private int connect_status;

    public int getWifiStatus() {
        return connect_status;
    }

    public void setWifiStatus(int wifiStatus) {
        this.connect_status = wifiStatus;
    }
}

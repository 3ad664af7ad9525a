/*
 * Holds one int status, zero until set, read and written through getWifiStatus and setWifiStatus.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

public class ConnectedStatus {

    private int connect_status;



    public int getWifiStatus() {
        return connect_status;
    }

    public void setWifiStatus(int connect_status) {
        this.connect_status = connect_status;
    }
}

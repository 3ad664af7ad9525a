package com.sylador.ting.android.smartdevice.tws.protocol;

import com.sylador.ting.android.smartdevice.tws.control.TWSListeners;

/** What TWSController needs of the link to the headset: scan, connect, write, read, disconnect. */
public interface BluetoothProtocol {

    void setOnBluetoothStatusListener(TWSListeners.OnBluetoothStatusListener listener);

    void setOnReceivedListener(OnBleReadListener listener);

    /** Scans for the headset whose classic Bluetooth address is given. */
    boolean startScanHeadset(String bleName, TWSListeners.OnScanDeviceListener listener);

    void connectBle(OnConnectedListener connectedListener);

    /** Queues one framed order for the write characteristic. */
    void writeData(byte[] bytes);

    /** Writes firmware data at once on the write-without-response characteristic. */
    void writeDataNoResponse(byte[] bytes, OnBleWriteListener bleWriteListener);

    void disConnectBle();
}

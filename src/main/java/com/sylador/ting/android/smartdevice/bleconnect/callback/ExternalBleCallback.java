/*
 * Host-side callbacks for connection state, dialog closing, connect and scan timeouts, and a
 * fetched sn string.
 */
package com.sylador.ting.android.smartdevice.bleconnect.callback;

import android.bluetooth.BluetoothDevice;

/**
 *
 * package define: 外部宿主的回调
 */
public interface ExternalBleCallback {
    void onConnectState(BluetoothDevice device, boolean status);
    void onCloseDeviceDialog();
    void onConnectTimeOut();
    void onFetchDeviceSn(String sn);
    void onScanTimerFinish();
}

/*
 * Extends the library BleCallback with app events for listed devices, the pairing outcome, raw
 * scan results, and connection success or failure.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect.callback;

import android.bluetooth.BluetoothDevice;

public interface BleCallback extends com.sylador.ting.android.smartdevice.bleconnect.callback.BleCallback {
    /**
     * BleManager.addDevices calls this once for each system GATT device that is not excluded.
     */
    void onAddDevices(BluetoothDevice device);

    //匹配完成
    void onDevicePicked(BluetoothDevice device);

    //取消配对
    void onDevicePickCancelled();

    //配对失败
    void onDevicePickError();

    //扫描到设备
    void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord);

    //连接成功和失败
    void onConnectState(BluetoothDevice bluetoothDevice, boolean isSuccess);


}

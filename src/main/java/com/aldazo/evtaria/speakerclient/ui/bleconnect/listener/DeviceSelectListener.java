package com.aldazo.evtaria.speakerclient.ui.bleconnect.listener;

import android.bluetooth.BluetoothDevice;

/**
 * Events of the BLE device picker, passed from the list to the picker dialog and on to its owner.
 */
public interface DeviceSelectListener {
    void onDevicePicked(BluetoothDevice device);

    void onPickerCancelled();

    void onScanAborted();

    void onDeviceFound(BluetoothDevice device, boolean added);

    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void showDevice(BluetoothDevice device);
}

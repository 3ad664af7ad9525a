/*
 * Listener for Bluetooth LE events: connection state changes, known devices to list, and matching
 * scan results with signal strength and raw advertisement bytes.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.ble;

import android.bluetooth.BluetoothDevice;

public interface BleChildCallback {

    void onConnectState(BluetoothDevice bluetoothDevice, boolean isConnect);

    void onAddDevices(BluetoothDevice bluetoothDevice);

    void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord);

}

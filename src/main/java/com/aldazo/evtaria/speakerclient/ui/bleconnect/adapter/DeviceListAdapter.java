package com.aldazo.evtaria.speakerclient.ui.bleconnect.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * Device picker list: the BLE device rows, added or refreshed as scan results come in.
 */
public class DeviceListAdapter extends BleDeviceAdapter {

    public DeviceListAdapter(Context context) {
        super(context);
    }

    public void addOrUpdateDevice(BluetoothDevice device, int rssi) {
        addDevice(device, rssi, DEVICE_SOURCE_SCAN, DEVICE_SOURCE_INIT);
    }

    public void updateDevice(BluetoothDevice device, int rssi, int state, int connectState) {
        addDevice(device, rssi, state, connectState);
    }
}

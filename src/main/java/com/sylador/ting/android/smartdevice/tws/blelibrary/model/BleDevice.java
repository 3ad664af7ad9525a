package com.sylador.ting.android.smartdevice.tws.blelibrary.model;

import android.bluetooth.BluetoothProfile;

/**
 * A scanned BLE device: its address, advertised name, parsed advertisement and GATT connection
 * state (BluetoothProfile.STATE_*).
 */
public class BleDevice {

    private final String mBleAddress;
    private String mBleName;
    private ScanRecord mScanRecord;
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    public BleDevice(String address, String name) {
        mBleAddress = address;
        mBleName = name;
    }

    public String getBleAddress() {
        return mBleAddress;
    }

    public String getBleName() {
        return mBleName;
    }

    public void setBleName(String name) {
        mBleName = name;
    }

    public ScanRecord getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        mScanRecord = scanRecord;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public void setConnectionState(int state) {
        mConnectionState = state;
    }

    public boolean isConnected() {
        return mConnectionState == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return mConnectionState == BluetoothProfile.STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return mConnectionState == BluetoothProfile.STATE_DISCONNECTED;
    }
}

package com.sylador.ting.android.smartdevice.tws.blelibrary.callback;

/** The phone's Bluetooth switched on/off, and a (classic) device linked to or unlinked from it. */
public interface BleStatusCallback {

    void onBluetoothStatusChanged(boolean isOn);

    void onBluetoothConnected();

    void onBluetoothDisConnect();
}

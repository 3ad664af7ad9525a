package com.sylador.ting.android.smartdevice.tws.protocol;

/** The link the headset protocol runs over. */
public enum BluetoothType {
    BLE
}

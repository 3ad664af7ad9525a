package com.sylador.ting.android.smartdevice.tws.blelibrary.callback;

import android.bluetooth.BluetoothGatt;

/** Connection events of Ble.connect, on the main thread. */
public abstract class BleConnectCallback<T> {

    public abstract void onConnectionChanged(T device);

    public void onConnectCancel(T device) {
    }

    public void onConnectTimeOut(T device) {
    }

    public void onConnectException(T device, int errorCode) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /** Services are discovered and the device can be written to. */
    public void onReady(T device) {
    }
}

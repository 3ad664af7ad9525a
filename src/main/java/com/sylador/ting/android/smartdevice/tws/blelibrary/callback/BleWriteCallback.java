package com.sylador.ting.android.smartdevice.tws.blelibrary.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/** Answer to Ble.writeByUuid. */
public abstract class BleWriteCallback<T> {

    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onWriteFailed(T device, int failType) {
    }
}

package com.sylador.ting.android.smartdevice.tws.blelibrary.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/** Notifications of a characteristic enabled by Ble.enableNotifyByUuid. */
public abstract class BleNotifyCallback<T> {

    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onNotifySuccess(T device) {
    }

    public void onNotifyCanceled(T device) {
    }
}

package com.sylador.ting.android.smartdevice.tws.protocol;

/** The GATT connection's course, as BleProtocol reports it. */
public interface OnConnectedListener {
    void onConnectCancel();

    void onConnectException(int errorCode);

    /** A BluetoothGatt.STATE_* value. */
    void onConnectStateChanged(int state);

    void onConnectTimeOut();

    /** Notifications of the indicate characteristic are on: the link is ready for orders. */
    void onNotifySuccess();

    void onServicesDiscovered();
}

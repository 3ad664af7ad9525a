package com.sylador.ting.android.smartdevice.tws.protocol;

/** Gives the protocol implementation of a link type. */
public final class BluetoothFactory {

    private BluetoothFactory() {
    }

    public static BluetoothProtocol getBluetoothProtocol(BluetoothType type) {
        switch (type) {
            case BLE:
            default:
                return new BleProtocol();
        }
    }
}

/*
 * Holds one GATT operation: a type code, the connection it belongs to, and either a
 * characteristic, with an optional payload, or a descriptor.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public class ChildStoryGattRequest {
    //读特征值请求 1
    public static final int REQUEST_READ_CHAR = 1;
    //写特征值请求 2
    public static final int REQUEST_WRITE_CHAR = 2;
    //读特征描述请求 11
    public static final int REQUEST_READ_DESC = 11;
    //写特征描述请求 12
    public static final int REQUEST_WRITE_DESC = 12;

    /**
     * One of the four REQUEST_ codes above; no constructor checks that it fits the kind of target
     * passed in.
     */
    public final int mRequestType;
    public final BluetoothGatt mGatt;
    public final BluetoothGattCharacteristic mCharacteristic;
    public final BluetoothGattDescriptor mDescriptor;
    /**
     * The only non-final field; it stays null unless the payload constructor is used.
     */
    public byte[] mBleData = null;

    public ChildStoryGattRequest(int type, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data) {
        mGatt = gatt;
        mCharacteristic = characteristic;
        mRequestType = type;
        mBleData = data;
        mDescriptor = null;
    }

    /**
     * For characteristic requests that carry no payload, such as reads; mBleData and mDescriptor
     * stay null.
     */
    public ChildStoryGattRequest(int type, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        mGatt = gatt;
        mCharacteristic = characteristic;
        mRequestType = type;
        mDescriptor = null;
    }

    /**
     * For descriptor requests; mCharacteristic and mBleData stay null, so a descriptor write's
     * value comes from the descriptor itself.
     */
    public ChildStoryGattRequest(int type, BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        mGatt = gatt;
        mDescriptor = descriptor;
        mRequestType = type;
        mCharacteristic = null;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public BluetoothGatt getGatt() {
        return mGatt;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return mCharacteristic;
    }

    public BluetoothGattDescriptor getDescriptor() {
        return mDescriptor;
    }

    public byte[] getBleData() {
        return mBleData;
    }
}

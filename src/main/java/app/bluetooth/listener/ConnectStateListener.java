/*
 * Callback interface that reports BLE connection state changes; the device may be null.
 */
package app.bluetooth.listener;

import android.bluetooth.BluetoothDevice;

import org.jetbrains.annotations.Nullable;

/**
 * ble连接状态改变，会通过该接口进行回调
 */
public interface ConnectStateListener{
    void onConnectState(@Nullable BluetoothDevice bluetoothDevice, boolean isconnect);
}

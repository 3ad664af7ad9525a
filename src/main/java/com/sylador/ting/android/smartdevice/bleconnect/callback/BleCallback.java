package com.sylador.ting.android.smartdevice.bleconnect.callback;

import android.bluetooth.BluetoothDevice;

/**
 * package define: 蓝牙状态监听
 * <p>
 */
public interface BleCallback {
    /**
     * 设备选择后的连接状态回调
     *
     * @param device
     * @param status false = 连接失败 true = 连接成功
     */
    void onConnectState(BluetoothDevice device, boolean status);

    /**
     * 设备选择后拿到的设备
     *
     * @param device
     */
    void onDevicePicked(BluetoothDevice device);

    /**
     * 设备扫描的时候所有可用的设备
     *
     * @param device
     * @param rssi
     * @param scanRecord
     */
    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    /**
     * 取消选择设备
     */
    void onDevicePickCancelled();

    /**
     * 选择设备直接连接
     */
    void onAddDevices(BluetoothDevice device);

    /**
     * Picking can end in an error as well as a cancel; keeping them as separate callbacks lets
     * implementations tell the two apart.
     */
    void onDevicePickError();
}

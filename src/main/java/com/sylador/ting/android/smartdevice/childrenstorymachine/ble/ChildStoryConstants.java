/*
 * Holds the UUIDs used to find the device and reach its GATT service and characteristics;
 * BleChildStoryManager filters scans and matches advertisements against CHILD_DEVICE_SERVICE_UUID.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.ble;

import java.util.UUID;

public class ChildStoryConstants {

    public static final UUID CHILD_DEVICE_SERVICE_UUID = UUID.fromString("8AC32D3f-5CB9-BBAB-BEC2-EE689162E626");
    public static final UUID CHILD_DEVICE_WRITE_CHARACTERISTIC_UUID = UUID.fromString("8AC32D3f-5CB9-BBAB-BEC2-EE689162E721");
    public static final UUID CHILD_DEVICE_NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("8AC32D3f-5CB9-BBAB-BEC2-EE689162E722");
    public static final UUID CHILD_DEVICE_GET_SN_CHARACTERISTIC_UUID = UUID.fromString("8AC32D3f-5CB9-BBAB-BEC2-EE689162E723");

    /**
     * The remaining five are 16-bit values on the base -0000-1000-8000-00805f9b34fb, the same base
     * isDeviceHasService uses to expand advertised 16-bit UUIDs.
     */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID GATT_SERVICE_UUID = UUID.fromString("00001801-0000-1000-8000-00805F9B34FB");
    public static final UUID SERVICE_CHANGE_UUID = UUID.fromString("00002A05-0000-1000-8000-00805F9B34FB");
    public static final UUID GAP_SERVICE_UUID = UUID.fromString("00001800-0000-1000-8000-00805F9B34FB");
    public static final UUID DEVICE_NAME_UUID = UUID.fromString("00002A00-0000-1000-8000-00805F9B34FB");
}

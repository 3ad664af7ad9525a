package com.sylador.ting.android.smartdevice.childrenstorymachine.ble;

/** Where BleChildStoryManager's link to the story machine stands. */
public enum BLEStatus {
    STATUS_INIT, STATUS_SCAN, STATUS_CONNECTING, STATUS_CONNECTED
}

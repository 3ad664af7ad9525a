package com.sylador.ting.android.smartdevice.tws.blelibrary.callback;

/** Scan events of Ble.startScan, on the main thread. */
public abstract class BleScanCallback<T> {

    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}

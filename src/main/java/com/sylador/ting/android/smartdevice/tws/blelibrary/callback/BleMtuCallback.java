package com.sylador.ting.android.smartdevice.tws.blelibrary.callback;

/** Answer to Ble.setMTU. */
public abstract class BleMtuCallback<T> {

    public void onMtuChanged(T device, int mtu, int status) {
    }
}

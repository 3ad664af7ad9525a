package com.sylador.ting.android.smartdevice.tws.protocol;

/** Hears each value the headset notifies. */
public interface OnBleReadListener {
    void onChange(byte[] value);
}

package com.sylador.ting.android.smartdevice.tws.protocol;

/** Outcome of one write without response. */
public interface OnBleWriteListener {
    void onWriteFailed(int statusCode);

    void onWriteSuccess();
}

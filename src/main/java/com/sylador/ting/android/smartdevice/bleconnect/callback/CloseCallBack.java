/*
 * Callback that tells the host when a dialog is closed.
 */
package com.sylador.ting.android.smartdevice.bleconnect.callback;

public interface CloseCallBack {
    void onCloseDialog();
}

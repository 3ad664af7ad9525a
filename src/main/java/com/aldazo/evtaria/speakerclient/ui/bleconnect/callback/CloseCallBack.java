/*
 * Merges the library close callback and CloseDialogListener into one type with an onCloseDialog
 * hook.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect.callback;

/**
 * 关闭Dialog回调
 */

public interface CloseCallBack extends com.sylador.ting.android.smartdevice.bleconnect.callback.CloseCallBack,
        com.aldazo.evtaria.speakerclient.ui.bleconnect.listener.CloseDialogListener {

    void onCloseDialog();
}

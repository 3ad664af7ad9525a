package com.aldazo.evtaria.speakerclient.ui.bleconnect.listener;

/**
 * Told when a setup tip dialog (cannot-support, power error) is closed with its button.
 */
public interface CloseDialogListener {
    void onCloseDialog();
}

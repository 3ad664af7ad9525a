/*
 * Dialog button handler that clears XYLoginFragment's bluetoothDialogPending flag, which
 * ConfirmDialogListener sets, and then opens the system Bluetooth settings screen.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.content.DialogInterface;
import android.content.Intent;

class BluetoothSettingsListener implements DialogInterface.OnClickListener {
    final XYLoginFragment fragment;

    BluetoothSettingsListener(XYLoginFragment outer) {
        fragment = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.bluetoothDialogPending = false;
        Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        fragment.startActivity(intent);
    }
}

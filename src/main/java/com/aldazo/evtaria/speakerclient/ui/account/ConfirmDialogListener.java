/*
 * Dialog button handler that opens the notification settings for the host activity and sets
 * XYLoginFragment's bluetoothDialogPending flag, which BluetoothSettingsListener later clears.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.content.DialogInterface;

import com.aldazo.evtaria.speakerclient.push.utils.PushUtils;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final XYLoginFragment fragment;

    ConfirmDialogListener(XYLoginFragment outer) {
        fragment = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PushUtils.openNotificationSettings(fragment.getHostActivity());
        fragment.bluetoothDialogPending = true;
    }
}

/*
 * Dismisses the exit dialog and resets the activity's exitDialogShowing flag, so the user stays on
 * the add-devices screen.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import android.content.DialogInterface;

/**
 * 退出对话框的取消按钮：关闭对话框
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final AddDevicesActivity activity;

    ExitCancelListener(AddDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.exitDialogShowing = false;
    }
}

/*
 * Starts the activity's asynchronous logout, whose result arrives in LogoutCallback, and clears
 * exitDialogShowing without waiting for it.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import android.content.DialogInterface;

/**
 * 退出对话框的确认按钮：退出登录
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final AddDevicesActivity activity;

    ExitConfirmListener(AddDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logout();
        activity.exitDialogShowing = false;
    }

}

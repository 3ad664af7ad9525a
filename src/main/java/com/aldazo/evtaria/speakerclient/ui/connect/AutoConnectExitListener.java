/*
 * Click handler for the exit dialog of BluetoothAutoConnectActivity: whichever button is pressed,
 * it dismisses the dialog and then finishes the activity.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 自动连接Activity，退出对话框监听
 */
class AutoConnectExitListener implements android.content.DialogInterface.OnClickListener {
    final BluetoothAutoConnectActivity activity;

    AutoConnectExitListener(BluetoothAutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(81325);
        // The dialog is dismissed first so that it is no longer showing when its activity goes
        // away.
        dialog.dismiss();
        activity.finish();
        AppMethodBeat.o(81325);
    }
}

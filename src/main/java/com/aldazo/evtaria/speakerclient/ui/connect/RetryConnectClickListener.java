/*
 * Dialog button handler that starts the Wi-Fi connection again by calling startConnectWiFi on the
 * activity it was created with.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RetryConnectClickListener implements DialogInterface.OnClickListener {
    final WifiConnectActivity activity;

    RetryConnectClickListener(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(81588);
        this.activity.startConnectWiFi();
        AppMethodBeat.o(81588);
    }
}

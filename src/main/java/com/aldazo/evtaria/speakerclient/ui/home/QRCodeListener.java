/*
 * Opens the code scanner when the listener's QR code action is triggered.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.ui.codeScanner.ui.ScannerActivity;
import com.sylador.ting.android.smartdevice.listener.ITingActionListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class QRCodeListener implements ITingActionListener {
    final HomeActivity activity;

    QRCodeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openQRCode(Activity activity) {
        AppMethodBeat.i(85751);
        // The method's activity parameter shadows the field, so the scanner starts from whichever
        // Activity the caller passes in.
        ScannerActivity.startIntent(activity, "", true);
        AppMethodBeat.o(85751);
    }
}

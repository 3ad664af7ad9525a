/*
 * Enables or disables the connect button as the Wi-Fi password text changes.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.text.Editable;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 密码输入监听类.
 *
 */
class WifiPasswordWatcher implements TextWatcher {
    // CHECKSTYLE IGNORE 1 LINE
    final WifiConnectActivity activity;

    WifiPasswordWatcher(WifiConnectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppMethodBeat.i(81570);
        // Reads the length from passwordInput rather than s. Lengths 1 to 7 disable the button,
        // and 0 or 8 and up enable it: 5 characters disables it, 8 enables it.
        if (activity.passwordInput.length() >= 1 && 
                activity.passwordInput.length() <= 7) {
            activity.setTvConnectDisable();
        } else {
            activity.setTvConnectEnabled();
        }
        AppMethodBeat.o(81570);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Callback for the contacts permission request in PermissionUtil2: on a denial it calls
 * onContactsDenied, which shows the dialog offering the settings page, and a full grant does
 * nothing. It keeps the activity it was built with.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.sylador.ting.android.permission.OnPermissionRequestCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class SettingsRedirectCallback implements OnPermissionRequestCallback {
    final Activity activity;

    SettingsRedirectCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequest(boolean allGranted, @NonNull List<String> failList, @NonNull List<String> doNotAskAgainList) {
        AppMethodBeat.i(127047);
        if (!allGranted) {
            PermissionUtil2.onContactsDenied(activity);
        }
        AppMethodBeat.o(127047);
    }
}

/*
 * Routes the result of a permission request made by VideoCallPreActivity: a grant moves on to
 * checkCallAvailability, and a denial shows the permission dialog for the denied list.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import androidx.annotation.NonNull;

import com.sylador.ting.android.permission.OnPermissionRequestCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class PermissionRequestCallback implements OnPermissionRequestCallback {
    final VideoCallPreActivity activity;

    PermissionRequestCallback(VideoCallPreActivity videoCallPreActivity) {
        this.activity = videoCallPreActivity;
    }

    @Override
    public void onRequest(boolean isGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        AppMethodBeat.i(111637);
        if (isGranted) {
            this.activity.checkCallAvailability();
        } else {
            this.activity.showPermissionDialog(deniedList);
            // Set after the dialog call, marking on the activity that the permission dialog is up.
            this.activity.permissionDialogShowing = true;
        }
        AppMethodBeat.o(111637);
    }
}

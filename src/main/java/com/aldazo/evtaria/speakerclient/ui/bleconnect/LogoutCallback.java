/*
 * Receives the outcome of the OrionClient logout request; both a response and a failure go to the
 * activity's onLogoutSucceeded, so either ends at the home screen.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import com.sdk.orion.callback.XYLogoutCallBack;

class LogoutCallback extends XYLogoutCallBack {
    final AddDevicesActivity activity;

    LogoutCallback(AddDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse() {
        activity.onLogoutSucceeded();
    }

    @Override
    public void onFailed(int code, String message) {
        activity.onLogoutSucceeded();
    }
}

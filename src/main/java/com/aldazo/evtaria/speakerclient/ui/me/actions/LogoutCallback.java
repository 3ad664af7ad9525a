/*
 * Logout reply callback created by MePresenterImpl.logout for OrionClient.logoutXY. It keeps a
 * reference to the presenter that issued the request.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import com.sdk.orion.callback.XYLogoutCallBack;

class LogoutCallback extends XYLogoutCallBack {
    final MePresenterImpl presenter;

    LogoutCallback(MePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse() {
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
    }
}

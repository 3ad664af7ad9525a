/*
 * Callback for mobile registration that reports each stage to LoginReporter. On success it stores
 * the version code it was built with and passes the new mobile id to AccountManager.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.report.event.LoginReporter;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.callback.MobileRegisterXYCallBack;
import com.sdk.orion.utils.Constant;

class MobileRegisterCallback extends MobileRegisterXYCallBack {
    final int versionCode;

    MobileRegisterCallback(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        LoginReporter.reportMobileRegister("","",errorMsg);
    }

    @Override
    public void onRequest(RequestBean bean) {
        // Calls super first so the base class still handles the request before its URL is
        // reported.
        super.onRequest(bean);
        LoginReporter.reportMobileRegister(bean.getUrl(),"","");
    }

    @Override
    public void onResponse() {
        // Saves the constructor's version code as the last version code before reading the mobile
        // id.
        PreferenceFactory.getService().getLastVersionCode().put(versionCode);
        String mobileId = Constant.getMobileId();
        LoginReporter.reportMobileRegister("","","");
        // The mobile id is read from Constant only after the response and then handed to
        // AccountManager.
        AccountManager.setMobileId(mobileId);
    }
}

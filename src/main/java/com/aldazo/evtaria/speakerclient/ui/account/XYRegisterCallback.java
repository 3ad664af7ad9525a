/*
 * First step of the login chain: the mobile registration callback. The request is reported with
 * its URL. A failure reports the error, logs it and calls onLoginFailed. On success it saves the
 * mobile id, sets up user info and smart home binding, then starts the client secret fetch
 * (handled by XYSecretCallback, which leads on to the device list) and the profile fetch.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import com.aldazo.evtaria.speakerclient.config.SmartDeviceInit;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.report.event.LoginReporter;
import com.aldazo.evtaria.speakerclient.feature.smarthome.SmartHomeHelper;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.callback.MobileRegisterXYCallBack;
import com.sdk.orion.utils.Constant;

class XYRegisterCallback extends MobileRegisterXYCallBack {
    final XYLoginFragment fragment;

    XYRegisterCallback(XYLoginFragment outer) {
        fragment = outer;
    }

    public void onFailed(int errorCode, String errMsg) {
        LoginReporter.reportMobileRegister("","", errMsg);
        AppLogger.infoAndRecord("XYLoginFragment", "" + errMsg);
        fragment.onLoginFailed();
    }

    public void onRequest(RequestBean requestBean) {
        super.onRequest(requestBean);
        // super runs first so the base class still handles the request before it is reported.
        LoginReporter.reportMobileRegister(requestBean.getUrl(),"", "");
    }

    public void onResponse() {
        // The mobile id is read from Constant after registration and copied into AccountManager.
        String mobileId = Constant.getMobileId();
        AppLogger.infoAndRecord("XYLoginFragment", "用户信息注册成功mobileid:" + mobileId);
        LoginReporter.reportMobileRegister("", "","");

        SmartDeviceInit.initXMLYUserInfo();
        //保存mobileId
        AccountManager.setMobileId(mobileId);
        SmartHomeHelper.bindSmartHome();
        // 获取AppClientSecret
        fragment.fetchAppClientSecret();
        //获取喜马拉雅profile
        fragment.fetchXmlyProfile();
    }
}

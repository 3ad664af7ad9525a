/*
 * Receives a parsed login model from an asynchronous JSON step and writes it into the shared login
 * manager: the model, its user id as lastUid, and isEnabled set to false. A result of any other
 * type leaves the manager unchanged.
 */
package com.aldazo.evtaria.xmlogin.account;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;

class LoginInfoCallback implements AsyncGson.IResult {
    final LoginManager loginManager;

    LoginInfoCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void postResult(Object result) {
        if (result instanceof LoginInfoModelNew) {
            loginManager.loginInfo = (LoginInfoModelNew) result;
            if (loginManager.lastUid != loginManager.loginInfo.getUid()) {
                loginManager.lastUid = loginManager.loginInfo.getUid();
            }
            loginManager.isEnabled = false;
        }
    }

    @Override
    public void postException(Exception ex) {}
}

/*
 * Bridges a LoginHandler outcome into the login manager. Failures go straight to the
 * InfoLoginCallback. Obtained XmLoginInfo is passed, with the stored login type and the same
 * callback, to LoginManager.loginWithAuthInfo.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.LoginHandler;

class LoginResultListener implements LoginHandler.LoginCallback {

    final LoginManager manager;
    final InfoLoginCallback callback;
    /**
     * This holds the constructor's loginType and is the first argument to loginWithAuthInfo.
     */
    final int requestCode;

    LoginResultListener(LoginManager manager, InfoLoginCallback callback, int loginType) {
        this.manager = manager;
        this.callback = callback;
        this.requestCode = loginType;
    }

    @Override
    public void onFailure(LoginError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public void onLoginInfo(XmLoginInfo loginInfo) {
        manager.loginWithAuthInfo(requestCode, loginInfo, callback);
    }
}

/*
 * Finishes the SMS-verified login for a VerifySmsCallback. The model from
 * LoginRequest.loginByMobile goes, with the owner's XmLoginInfo, to the owner's InfoLoginCallback,
 * and errors become a LoginError. The owner's fields are read at call time, so a null owner
 * callback makes both paths no-ops.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;

class ProxyLoginInfoCallback implements ResultCallback<LoginInfoModelNew> {

    final VerifySmsCallback owner;

    ProxyLoginInfoCallback(VerifySmsCallback parent) {
        this.owner = parent;
    }

    /**
     * The model is forwarded without any check of its ret code.
     */
    public void onLoginInfo(LoginInfoModelNew loginInfo) {
        if (owner.callback != null) {
            owner.callback.onLoginSuccess(loginInfo, owner.loginInfo);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (owner.callback != null) {
            owner.callback.onFailure(new LoginError(code, message));
        }
    }

    @Override
    public void onSuccess(LoginInfoModelNew loginInfo) {
        onLoginInfo(loginInfo);
    }
}

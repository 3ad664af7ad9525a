/*
 * Adapts a ResultCallback<LoginInfoModelNew> to an InfoLoginCallback. A result is forwarded
 * together with the XmLoginInfo captured at construction, and an error code and message become a
 * LoginError. A null callback makes both paths no-ops.
 */
package com.ximalaya.ting.android.loginservice;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;

/**
 * 封装 InfoLoginCallback
 */
class LoginInfoCallbackWrapper implements ResultCallback<LoginInfoModelNew> {

    final LoginManager manager;
    final InfoLoginCallback callback;
    final XmLoginInfo info;

    LoginInfoCallbackWrapper(LoginManager manager, InfoLoginCallback callback, XmLoginInfo info) {
        this.manager = manager;
        this.callback = callback;
        this.info = info;
    }

    /**
     * The model may be null and its ret code is not checked here, so the receiving
     * InfoLoginCallback must inspect it itself.
     */
    public void notifyLoginInfo(@Nullable LoginInfoModelNew result) {
        if (callback != null) {
            callback.onLoginSuccess(result, info);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onFailure(new LoginError(code, message));
        }
    }

    @Override
    public void onSuccess(@Nullable LoginInfoModelNew result) {
        notifyLoginInfo(result);
    }
}

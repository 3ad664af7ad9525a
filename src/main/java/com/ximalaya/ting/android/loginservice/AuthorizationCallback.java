/*
 * Turns a third-party authorization response into a key-based login. A code of 0 passes the
 * returned key to LoginManager.loginWithKey with login type 5. Every other outcome becomes a
 * LoginError on the InfoLoginCallback. onSuccess simply delegates to onAuthorization.
 */
package com.ximalaya.ting.android.loginservice;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;

class AuthorizationCallback implements ResultCallback<AuthorizationInfo> {
    final LoginManager manager;
    final XmLoginInfo loginInfo;
    final InfoLoginCallback callback;

    AuthorizationCallback(LoginManager manager, XmLoginInfo loginInfo, InfoLoginCallback callback) {
        this.manager = manager;
        this.loginInfo = loginInfo;
        this.callback = callback;
    }

    public void onAuthorization(@Nullable AuthorizationInfo authorizeInfo) {
        // Only a non-null response with code 0 continues, and the caller's loginInfo and callback
        // are handed on unchanged.
        if (authorizeInfo != null && authorizeInfo.getCode() == 0) {
            manager.loginWithKey(5, authorizeInfo.getKey(), loginInfo, callback);
        } else if (callback != null) {
            if (authorizeInfo == null) {
                // A null parsed response carries no server code, so -1 is reported instead.
                callback.onFailure(new LoginError(-1, "请求异常"));
            } else {
                callback.onFailure(new LoginError(authorizeInfo.getCode(), authorizeInfo.getMsg()));
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onFailure(new LoginError(code, message));
        }
    }

    @Override
    public void onSuccess(@Nullable AuthorizationInfo authorizeInfo) {
        onAuthorization(authorizeInfo);
    }
}

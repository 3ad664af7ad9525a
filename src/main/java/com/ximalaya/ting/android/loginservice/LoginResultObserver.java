package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

/** Told of every successful login result. */
public interface LoginResultObserver {
    void onLoginResult(LoginInfoModelNew model);
}

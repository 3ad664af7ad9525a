package com.sylador.ting.android.framework.smartdevice.listener;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

/** Told when the user logs in, logs out or switches account. */
public interface ILoginStatusChangeListener {
    void onLogin(LoginInfoModelNew model);

    void onLogout(LoginInfoModelNew model);

    void onUserChange(LoginInfoModelNew oldModel, LoginInfoModelNew newModel);
}

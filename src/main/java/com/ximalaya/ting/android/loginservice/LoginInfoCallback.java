/*
 * Callback interface through which a caller receives a LoginInfoModelNew login result.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

public interface LoginInfoCallback {

    void onLoginInfo(LoginInfoModelNew info);
}

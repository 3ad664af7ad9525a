/*
 * Notified with the login model when a user logs in and when they log out.
 */
package com.aldazo.evtaria.xmlogin.callback;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

public interface LoginStateListener {
    public void onLogin(LoginInfoModelNew loginInfoModelNew);

    public void onLogout(LoginInfoModelNew loginInfoModelNew);
}

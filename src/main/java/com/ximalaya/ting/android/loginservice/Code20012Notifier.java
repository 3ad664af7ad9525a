package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

/** Code 20012: logged in, but the account is at risk; the listener asks to change the password. */
final class Code20012Notifier implements Runnable {
    final LoginFlowListener listener;
    final LoginInfoModelNew model;

    Code20012Notifier(LoginFlowListener listener, LoginInfoModelNew model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void run() {
        listener.onLoginSuccess(model);
    }
}

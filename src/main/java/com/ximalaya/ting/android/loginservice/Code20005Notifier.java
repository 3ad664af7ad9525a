package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

/** Code 20005: the login needs an identity check; the listener opens it. */
final class Code20005Notifier implements Runnable {
    final LoginFlowListener listener;
    final LoginInfoModelNew model;

    Code20005Notifier(LoginFlowListener listener, LoginInfoModelNew model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void run() {
        listener.onLoginError(model);
    }
}

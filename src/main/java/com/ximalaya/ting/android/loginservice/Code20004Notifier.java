package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

/** Code 20004: logged in but the phone must still be bound; the listener saves the login and opens that step. */
final class Code20004Notifier implements Runnable {
    final LoginFlowListener listener;
    final LoginInfoModelNew model;

    Code20004Notifier(LoginFlowListener listener, LoginInfoModelNew model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void run() {
        listener.onLoginComplete(model);
    }
}

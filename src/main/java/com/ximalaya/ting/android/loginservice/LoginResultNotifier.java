/*
 * Runnable that passes the stored login info model to the listener's onLoginSuccess when run, so
 * the success report can be queued as a task; both references are fixed at construction.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class LoginResultNotifier implements Runnable {
    final LoginFlowListener listener;
    final LoginInfoModelNew info;

    LoginResultNotifier(LoginFlowListener loginFlowListener, LoginInfoModelNew infoModel) {
        listener = loginFlowListener;
        info = infoModel;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2235);
        listener.onLoginSuccess(info);
        AppMethodBeat.o(2235);
    }
}

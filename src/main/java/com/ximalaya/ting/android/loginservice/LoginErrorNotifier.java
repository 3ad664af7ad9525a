/*
 * Runnable that passes the stored login info model to the listener's onLoginError when run, so the
 * error report can be queued as a task; both references are fixed at construction.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class LoginErrorNotifier implements Runnable {
    final LoginFlowListener listener;
    final LoginInfoModelNew info;

    LoginErrorNotifier(LoginFlowListener loginFlowListener, LoginInfoModelNew infoModel) {
        listener = loginFlowListener;
        info = infoModel;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2242);
        listener.onLoginError(info);
        AppMethodBeat.o(2242);
    }
}

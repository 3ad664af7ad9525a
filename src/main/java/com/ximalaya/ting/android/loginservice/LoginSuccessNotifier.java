/*
 * Runnable that passes the stored login info model to the listener's onLoginComplete when run, so
 * the completion report can be queued as a task; both references are fixed at construction.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class LoginSuccessNotifier implements Runnable {
    final LoginFlowListener listener;
    final LoginInfoModelNew info;

    LoginSuccessNotifier(LoginFlowListener loginFlowListener, LoginInfoModelNew infoModel) {
        listener = loginFlowListener;
        info = infoModel;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1305);
        listener.onLoginComplete(info);
        AppMethodBeat.o(1305);
    }
}

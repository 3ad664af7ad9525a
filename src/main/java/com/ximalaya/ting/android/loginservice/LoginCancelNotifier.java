/*
 * Runnable that, when run, calls onLoginStart on the listener given at construction, so that call
 * can be scheduled as a task.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class LoginCancelNotifier implements Runnable {
    final LoginFlowListener listener;

    LoginCancelNotifier(LoginFlowListener loginFlowListener) {
        listener = loginFlowListener;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2249);
        listener.onLoginStart();
        AppMethodBeat.o(2249);
    }
}

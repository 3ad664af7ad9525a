package com.ximalaya.ting.android.loginservice;

/** The answer asks the user to set a password (toSetPwd): the listener shows the prompt with its own text. */
final class SetPasswordNotifier implements Runnable {
    final LoginFlowListener listener;

    SetPasswordNotifier(LoginFlowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onLoginSuccess(null);
    }
}

/*
 * Turns a socket login reply into either success or a failure message on the fragment, and logs
 * the code of every failure.
 */
package com.cmcm.xiaobao.phone.smarthome;

import app.log.LogUtil;

import com.cmcm.xiaobao.phone.smarthome.net.SocketErrors;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.MainThreadCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginSocketCallback extends MainThreadCallback {
    final SmartHomeLoginFragment fragment;

    LoginSocketCallback(SmartHomeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleReceive(int sequence, String contentString) {
        AppMethodBeat.i(6364);
        // Only sequence 1 counts as success. Any other received value, for example 0 or 2, shows a
        // fixed failure text and is logged.
        if (1 == sequence) {
            this.fragment.showLoginSuccess();
            AppMethodBeat.o(6364);
            return;
        }
        this.fragment.onLoginFailed("账号或者密码错误，请重试");
        LogUtil.log("Login", "Login Failed!,Error Code: " + sequence);
        AppMethodBeat.o(6364);
    }

    @Override
    public void handleFailure(int sequence, Exception e) {
        AppMethodBeat.i(6365);
        // Transport failures show a message looked up from the code instead of the fixed text.
        this.fragment.onLoginFailed(SocketErrors.getErrorMessage(sequence));
        LogUtil.logWithCause("Login", "Login Failed!,Error Code: " + sequence, e);
        AppMethodBeat.o(6365);
    }
}

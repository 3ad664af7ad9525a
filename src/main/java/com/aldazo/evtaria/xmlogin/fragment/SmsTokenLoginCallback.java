/*
 * Receives the token-login result started by SmsLoginVerifyCallback and reaches the fragment
 * through that parent. On ret 0 it stores the login info, shows a success notice and finishes
 * login. Any other result shows a retry toast.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xdeviceframework.util.toast.ToastManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import android.widget.Toast;

/**
 * 登录callback
 */
class SmsTokenLoginCallback implements ResultCallback {

    /**
     * this
     */
    final SmsLoginVerifyCallback parent;

    /**
     * 登录callback
     * @param parent this
     */
    SmsTokenLoginCallback(SmsLoginVerifyCallback parent) {this.parent = parent;}

    public void handleLoginResult(@Nullable LoginInfoModelNew t) {
        AppMethodBeat.i(11573);
        // The code dialog is dismissed first, ahead of the canUpdateUi check, so it closes
        // whatever the outcome.
        parent.fragment.dismissCodeLoginDialog();
        if (parent.fragment.canUpdateUi()) {
            if (t != null && t.getRet() == 0) {
                LoginManager.getInstance().setLoginInfo(t);
                ToastManager2.showNotice("登录成功", Toast.LENGTH_SHORT);
                parent.fragment.finishLogin(t, false);
            } else {
                parent.fragment.showToast("登录失败,请重试");
            }
        }
        AppMethodBeat.o(11573);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(11574);
        // Errors show the service's own message instead of the generic retry text, and only while
        // canUpdateUi is true.
        if (parent.fragment.canUpdateUi()) {
            parent.fragment.showToast(message);
        }
        AppMethodBeat.o(11574);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(11576);
        handleLoginResult((LoginInfoModelNew) result);
        AppMethodBeat.o(11576);
    }

}

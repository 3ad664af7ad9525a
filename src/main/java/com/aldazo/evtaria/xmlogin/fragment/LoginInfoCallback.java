/*
 * Finishes a phone login started by VerifySmsCallback, reaching GetAndVerifySmsCodeFragment
 * through that owner. A non-null LoginInfoModelNew is stored in LoginManager and then handled by
 * loginType2: 3 toasts a bind success and closes the fragment; 2 toasts a login success, may
 * restore an earlier login type, and calls finishLogin. Other values store the info and show
 * nothing. A null result or an error shows a fail toast.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.loginflow.LoginFlowManager;

class LoginInfoCallback implements com.ximalaya.ting.android.loginservice.base.ResultCallback {
    final VerifySmsCallback owner;

    LoginInfoCallback(VerifySmsCallback verifySmsCallback) {
        this.owner = verifySmsCallback;
    }

    public void handleLoginInfo(@Nullable LoginInfoModelNew loginInfoModelNew) {
        AppMethodBeat.i(11468);
        if (loginInfoModelNew != null) {
            LoginManager.getInstance().setLoginInfo(loginInfoModelNew);
            if (owner.fragment.loginType2 == 3) {
                com.sylador.ting.android.framework.smartdevice.util.CustomToast.showSuccessToast("绑定成功");
                owner.fragment.finishFragment();
            } else if (owner.fragment.loginType2 == 2) {
                com.sylador.ting.android.framework.smartdevice.util.CustomToast.showSuccessToast("登录成功");
                // bindBeforeWay holds "millis-type" and is applied only when it splits into
                // exactly two parts, both parse, and the stamp is under 3600000 ms (one hour) old.
                // For example "T-4" with T 20 minutes ago calls setLoginType(4); a stamp two hours
                // old, three parts, or a non-numeric half leaves the login type unchanged.
                String string = LoginFlowManager.getPreferences(owner.fragment.mContext).getString("bindBeforeWay");

                if (!TextUtils.isEmpty(string)) {
                    String[] split = string.split("-");
                    if (split.length == 2) {
                        try {
                            if (System.currentTimeMillis() - Long.parseLong(split[0]) < 3600000) {
                                owner.fragment.setLoginType(Integer.parseInt(split[1]));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                owner.fragment.finishLogin(loginInfoModelNew, false);
            }
        } else {
            com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast("操作失败,请稍后再试!");
        }
        AppMethodBeat.o(11468);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(11469);
        com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast(TextUtils.isEmpty(message) ? "请稍候再试" : message);
        AppMethodBeat.o(11469);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(11470);
        handleLoginInfo((LoginInfoModelNew) result);
        AppMethodBeat.o(11470);
    }
}

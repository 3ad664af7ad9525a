/*
 * Positive button of the account-risk dialog; it opens the forgot-password screen.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import com.aldazo.evtaria.xmlogin.activity.XmForgetPwdActivity;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 忘记密码的点击回调
 */
class ForgetPasswordListener implements DialogBuilder2.ExecuteCallback {
    final LoginResultHandler owner;

    ForgetPasswordListener(LoginResultHandler loginResultHandler) {
        this.owner = loginResultHandler;
    }

    @Override // 点击修改按钮时回调
    public void onExecute() {
        AppMethodBeat.i(21520);
        // Starts from BaseApplication's current top Activity rather than the handler's Activity,
        // so this listener holds no Activity reference.
        XmForgetPwdActivity.start(BaseApplication.getTopActivity());
        AppMethodBeat.o(21520);
    }
}

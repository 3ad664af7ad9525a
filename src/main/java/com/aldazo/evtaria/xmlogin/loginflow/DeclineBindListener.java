/*
 * Decline button of the already-bound-phone dialog. onExecute does nothing, so declining sends no
 * forced rebind request.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;

/**
 * 点击取消按钮监听器
 */
class DeclineBindListener implements DialogBuilder2.ExecuteCallback {
    final LoginResultHandler owner;

    DeclineBindListener(LoginResultHandler loginResultHandler) {
        this.owner = loginResultHandler;
    }

    @Override
    // 空实现
    public void onExecute() {
    }
}

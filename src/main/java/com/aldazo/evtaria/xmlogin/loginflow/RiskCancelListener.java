/*
 * Cancel button of the account-risk dialog. onExecute is empty, so cancelling triggers no further
 * action here.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;

class RiskCancelListener implements DialogBuilder2.ExecuteCallback {
    final LoginResultHandler owner;

    RiskCancelListener(LoginResultHandler loginResultHandler) {
        this.owner = loginResultHandler;
    }
    @Override
    public void onExecute() {
    }
}

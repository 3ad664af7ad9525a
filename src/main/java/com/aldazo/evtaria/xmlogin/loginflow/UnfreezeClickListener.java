/*
 * Positive button of the frozen-account dialog. onExecute hands off to UnfreezeLauncher.launch,
 * passing it no arguments.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import com.aldazo.evtaria.xmlogin.loginflow.unfreeze.UnfreezeLauncher;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 点击去解封按钮回调
 */
class UnfreezeClickListener implements DialogBuilder2.ExecuteCallback {
    final LoginResultHandler owner;

    UnfreezeClickListener(LoginResultHandler loginResultHandler) {
        this.owner = loginResultHandler;
    }
    @Override
    public void onExecute() {
        AppMethodBeat.i(21497);
        UnfreezeLauncher.launch();
        AppMethodBeat.o(21497);
    }
}

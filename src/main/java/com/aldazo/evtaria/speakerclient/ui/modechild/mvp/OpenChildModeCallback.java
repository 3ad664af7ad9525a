/*
 * Handles the SDK reply to a request to turn child mode on. On success it records 1 as the target
 * mode, updates the view and starts polling to confirm that the speaker really switched. On
 * failure it only shows a fixed message, and the view's state is left as it was.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.BaseApp;

class OpenChildModeCallback extends JsonXYCallback<ChildModeBean> {

    final ModeChildPresenterImpl presenter;

    OpenChildModeCallback(ModeChildPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(ChildModeBean content) {
        // This is set before startPolling, so the poll callback compares its readings against on.
        presenter.childMode = 1;
        presenter.view.showChildModeOn();
        presenter.view.showMessage(BaseApp.getAppContext().getResources().getString(R.string.mode_child_turned_on));
        presenter.startPolling();
    }

    @Override
    public void onFailed(int errorCode, String reason) {
        presenter.view.showMessage("设置失败，请稍后重新尝试");
    }
}

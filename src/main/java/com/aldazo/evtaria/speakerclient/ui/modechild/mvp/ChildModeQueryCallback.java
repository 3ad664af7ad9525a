/*
 * Applies the result of the first child-mode query made by start(). The mode is saved to the
 * account store and shown on the view, and hide() runs after a successful reading or a failed
 * request. A null result returns early, so nothing is saved or shown and hide() is skipped.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.callback.JsonXYCallback;

class ChildModeQueryCallback extends JsonXYCallback<ChildModeBean> {

    final ModeChildPresenterImpl presenter;

    ChildModeQueryCallback(ModeChildPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(ChildModeBean bean) {
        if (bean == null) {
            return;
        }

        // A mode of 0 means off; any other value is treated as on.
        if (bean.getChildMode() == 0) {
            AccountManager.setChildModel(AccountManager.getDeviceSn(), false);
            presenter.view.showChildModeOff();
        } else {
            AccountManager.setChildModel(AccountManager.getDeviceSn(), true);
            presenter.view.showChildModeOn();
        }

        if (presenter.view != null) {
            presenter.view.hide();
        }
    }

    @Override
    public void onFailed(int errorCode, String reason) {
        if (presenter.view != null) {
            presenter.view.hide();
        }
    }
}

/*
 * Handles the reply to a switch request. Success shows an on or off message, while failure does
 * nothing, so the switch keeps the state toggleSwitch already set.
 */
package com.aldazo.evtaria.speakerclient.ui.askfree.mvp;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.callback.JsonXYCallback;

class SwitchStatusCallback extends JsonXYCallback<AskFreeBean> {
    final AskFreePresenterImpl presenter;

    SwitchStatusCallback(AskFreePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onSucceed(AskFreeBean data) {
        // switchOn already holds the new state, set in toggleSwitch before the request.
        presenter.getView().showMessage(presenter.switchOn ? R.string.askfree_on : R.string.askfree_off);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        //可不处理onFailed事件
    }
}

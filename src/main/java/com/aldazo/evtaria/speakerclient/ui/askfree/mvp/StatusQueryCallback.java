package com.aldazo.evtaria.speakerclient.ui.askfree.mvp;

import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.callback.JsonXYCallback;

class StatusQueryCallback extends JsonXYCallback {
    final AskFreePresenterImpl presenter;

    StatusQueryCallback(AskFreePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(final Object result) {
        onSucceed((AskFreeBean) result);
    }

    public void onSucceed(AskFreeBean data) {
        // A null result leaves both the switch and the content view untouched.
        if (data == null) {
            return;
        }
        // Only status "1" means on. Any other value, including null, means off.
        presenter.switchOn = "1".equals(data.getStatus());
        presenter.getView().setSwitchState(presenter.switchOn);
        presenter.getView().showContent();
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        //可不处理onFailed事件
    }
}

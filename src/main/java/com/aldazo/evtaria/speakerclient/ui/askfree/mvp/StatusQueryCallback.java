/*
 * Applies the queried status to the presenter. A reply sets switchOn and the switch image, then
 * hides the view; a failure only hides it.
 */
package com.aldazo.evtaria.speakerclient.ui.askfree.mvp;

import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.callback.JsonXYCallback;

class StatusQueryCallback extends JsonXYCallback<AskFreeBean> {
    final AskFreePresenterImpl presenter;

    StatusQueryCallback(AskFreePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onSucceed(AskFreeBean data) {
        if (data == null) {
            return;
        }
        // Only status "1" gives on; any other value gives off. A null body returns above without
        // calling hide.
        presenter.switchOn = "1".equals(data.getStatus());
        presenter.getView().setSwitchState(presenter.switchOn);
        presenter.getView().hide();
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        //请求失败时也隐藏加载视图
        presenter.getView().hide();
    }
}

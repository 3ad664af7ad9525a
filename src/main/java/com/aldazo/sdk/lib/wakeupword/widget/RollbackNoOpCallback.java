/*
 * Reply handler for the rollback that WakeWordProgressController sends after a timeout or a failed
 * status request. Success goes to handleStatus and failure goes to onFailed, and both bodies are
 * empty, so the reply changes no state in the controller.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RollbackNoOpCallback extends JsonXYCallback<WakeWordOperateStatusBean> {

    final WakeWordProgressController owner;

    RollbackNoOpCallback(WakeWordProgressController owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(int status, String errCode) {

    }

    public void handleStatus(WakeWordOperateStatusBean bean) {

    }

    @Override
    public void onSucceed(WakeWordOperateStatusBean result) {
        AppMethodBeat.i(44075);
        handleStatus((WakeWordOperateStatusBean) result);
        AppMethodBeat.o(44075);
    }
}

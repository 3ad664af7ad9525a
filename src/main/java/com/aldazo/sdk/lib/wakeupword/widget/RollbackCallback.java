/*
 * Reply handler for the rollback request sent by WakeWordRollbackHelper. A successful reply goes
 * to handleStatus and a failure goes to onFailed, and both bodies are empty, so nothing waits on
 * or reacts to the outcome.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RollbackCallback extends JsonXYCallback<WakeWordOperateStatusBean> {

    public void handleStatus(WakeWordOperateStatusBean bean) {

    }

    @Override
    public void onFailed(int status, String errCode) {

    }

    @Override
    public void onSucceed(WakeWordOperateStatusBean result) {
        AppMethodBeat.i(44917);
        handleStatus((WakeWordOperateStatusBean) result);
        AppMethodBeat.o(44917);
    }
}

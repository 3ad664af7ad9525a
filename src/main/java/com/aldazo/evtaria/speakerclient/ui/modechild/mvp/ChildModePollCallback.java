/*
 * Processes each child-mode reading that arrives while polling after a switch request. A null
 * reading or a failed request stops polling and reports the switch as failed. A reading that
 * matches the presenter's requested childMode is saved to the account store and ends polling. Any
 * other reading leaves the next scheduled poll to run.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild.mvp;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.callback.JsonXYCallback;

class ChildModePollCallback extends JsonXYCallback<ChildModeBean> {

    final ChildModePollTask pollTask;

    ChildModePollCallback(ChildModePollTask pollTask) {
        this.pollTask = pollTask;
    }

    @Override
    public void onSucceed(ChildModeBean bean) {
        if (bean == null) {
            pollTask.presenter.stopPolling();
            pollTask.presenter.showSwitchFailed();
            return;
        }

        // give up after four polls without the requested mode
        if (pollTask.presenter.pollCount == 4) {
            pollTask.presenter.stopPolling();
            pollTask.presenter.showSwitchFailed();
            return;
        }
        // startPolling resets the counter to 0, so responses one to four raise it to 4. The fifth
        // response is then treated as a failure before its mode is even compared.
        pollTask.presenter.pollCount++;
        if (pollTask.presenter.childMode == bean.getChildMode()) {
            // A mode of 0 is stored as off, and any other value as on.
            if (bean.getChildMode() == 0) {
                AccountManager.setChildModel(AccountManager.getDeviceSn(), false);
            } else {
                AccountManager.setChildModel(AccountManager.getDeviceSn(), true);
            }
            pollTask.presenter.stopPolling();
        }
    }

    @Override
    public void onFailed(int errorCode, String reason) {
        pollTask.presenter.stopPolling();
        pollTask.presenter.showSwitchFailed();
    }
}

/*
 * Turns the server's reply to the Midea discovery request into the outcome of its
 * MideaDiscoveryTask. The failure code and message are dropped in favour of SyncException code 3,
 * and success ignores the body and only marks the task done.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class MideaDiscoveryCallback extends ContentCallBack<String> {
    final MideaDiscoveryTask task;

    MideaDiscoveryCallback(MideaDiscoveryTask task) {
        this.task = task;
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(23509);
        task.notifyError(new SyncException(3, "同步失败"));
        AppMethodBeat.o(23509);
    }

    @Override
    public void onSucceed(String s) {
        AppMethodBeat.i(23508);
        task.notifySuccess();
        AppMethodBeat.o(23508);
    }
}

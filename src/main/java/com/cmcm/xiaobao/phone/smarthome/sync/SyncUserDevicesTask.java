/*
 * Starts a sync of all the user's devices on the server with no parameters;
 * SyncUserDevicesCallback later ends the task.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.base.SmartHomeTask;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SyncUserDevicesTask extends SmartHomeTask {
    @Override
    protected boolean checkPrecondition() {
        return true;
    }

    @Override
    protected void doExecute() {
        AppMethodBeat.i(23529);
        // 开始同步
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/syncUserAllDevices", null, new SyncUserDevicesCallback(this));
        AppMethodBeat.o(23529);
    }
}

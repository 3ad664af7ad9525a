/*
 * Starts Midea device discovery by calling the smart-home SDK path with no parameters; the result
 * reaches the task later through MideaDiscoveryCallback, not from doExecute.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.base.SmartHomeTask;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MideaDiscoveryTask extends SmartHomeTask {
    @Override
    protected void doExecute() {
        AppMethodBeat.i(23515);
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/mideaDiscovery", null, new MideaDiscoveryCallback(this));
        AppMethodBeat.o(23515);
    }
}

/*
 * Syncs one platform's devices either through the speaker over the socket or through the server.
 * params[0] is the platform id and params[1] chooses the route: "1" sends the mapped platform type
 * to the speaker, and anything else asks the server. The speaker replies through
 * SpeakerSdkCallback and the server through SinglePlatformCallback, and both report back to this
 * task.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import app.log.LogUtil;

import com.cmcm.xiaobao.phone.smarthome.base.SmartHomeTask;
import com.cmcm.xiaobao.phone.smarthome.net.SocketManager;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthType;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

public class SpeakerSdkSyncTask extends SmartHomeTask {
    private String[] params;

    public SpeakerSdkSyncTask(String... strings) {
        this.params = strings;
    }

    @Override
    protected void doExecute() {
        AppMethodBeat.i(23630);
        logMessage("Start syncSpeakerSdkDevice");
        // At least two params are needed; with fewer, this line throws
        // ArrayIndexOutOfBoundsException.
        if ("1".equals(params[1])) {
            logMessage("Start syncSpeakerSdkDevice");
            // Map the platform id to the platform type sent to the speaker
            int type = -1;
            if ("orion.ovs.rsplatform.0127265762".equals(params[0])) {
                type = 3;
            } else if ("orion.ovs.rsplatform.0904856678".equals(params[0])) {
                type = 1;
            } else if ("orion.ovs.rsplatform.9436073952".equals(params[0])) {
                type = 6;
            }
            // An id not listed above leaves type at -1, which is still sent as the list's single
            // element.
            ArrayList list = new ArrayList();
            list.add(type);
            SocketManager.getInstance().sendObject(1, list, new SpeakerSdkCallback(this));
        } else {
            OrionClient.getInstance().getSmartHomeSdk("/SmartHome/syncUserSinglePlatformDevices", new PlantFormAuthType(params[0]), new SinglePlatformCallback(this));
        }
        AppMethodBeat.o(23630);
    }

    /**
     * Package-visible wrapper so the callbacks can log under this task's tag while logMessage
     * stays private.
     */
    static void logSync(String info) {
        AppMethodBeat.i(23636);
        logMessage(info);
        AppMethodBeat.o(23636);
    }


    private static void logMessage(String msg) {
        AppMethodBeat.i(23633);
        LogUtil.log("SpeakerSdkSyncTask", msg);
        AppMethodBeat.o(23633);
    }
}

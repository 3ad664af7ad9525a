/*
 * Each run appends a timestamped line with the device id to the push log file. It then sets that
 * id as the MiPushClient alias and reposts itself on PushManager.handler after 2000 ms while
 * PushManager.pushRegistered is still false. Once the flag is true, it removes any pending posts
 * of itself.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.zalrovo.rest.LogFile;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PushRegisterTask implements Runnable {
    PushRegisterTask() {
    }

    @Override
    public void run() {
        AppMethodBeat.i(127146);
        LogFile.writePushLogToFile(System.currentTimeMillis() + "发起注册   --->   DeviceId:  " + com.sdk.orion.utils.PublicMethod.getDeviceId() + "\r\n  \r\n");
        MiPushClient.setAlias(PushManager.appContext, com.sdk.orion.utils.PublicMethod.getDeviceId(), null);
        if (!PushManager.pushRegistered) {
            PushManager.handler.postDelayed(this, 2000);
        } else {
            PushManager.handler.removeCallbacks(this);
        }
        AppMethodBeat.o(127146);
    }
}

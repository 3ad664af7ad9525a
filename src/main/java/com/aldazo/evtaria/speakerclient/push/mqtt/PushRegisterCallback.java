/*
 * Handles the reply to one push credential request. On success it copies the returned credentials
 * into the manager's pushConfig and starts the MQTT channel. On failure it retries after a short
 * pause until the manager's retry counter runs out, then reports the connection down.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.sdk.orion.bean.PushServiceRegisterBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PushRegisterCallback extends JsonXYCallback<PushServiceRegisterBean> {

    final AliyunPushManager manager;
    final Context context;

    PushRegisterCallback(AliyunPushManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public void handleRegisterResult(PushServiceRegisterBean pushServiceRegisterBean) {
        AppMethodBeat.i(65348);
        // 不输出deviceSecret
        Log.i(AliyunPushManager.TAG, "pushServiceRegister pushServiceRegisterBean: "
                + (pushServiceRegisterBean == null ? null
                : "productKey=" + pushServiceRegisterBean.getProductKey()
                + ", deviceName=" + pushServiceRegisterBean.getDeviceName()
                + ", iotId=" + pushServiceRegisterBean.getIotId()
                + ", success=" + pushServiceRegisterBean.isSuccess()));
        // A null result starts nothing, yet the retry counter below is still cleared.
        if (pushServiceRegisterBean != null) {
            manager.pushConfig = new AliyunPushConfig();
            manager.pushConfig.productKey = pushServiceRegisterBean.getProductKey();
            manager.pushConfig.deviceName = pushServiceRegisterBean.getDeviceName();
            manager.pushConfig.deviceSecret = pushServiceRegisterBean.getDeviceSecret();
            manager.pushConfig.iotId = pushServiceRegisterBean.getIotId();
            manager.pushConfig.requestId = pushServiceRegisterBean.getRequestId();
            manager.pushConfig.success = pushServiceRegisterBean.isSuccess();
            // initMqtt receives the same object stored on the manager, which subscribeTopic later
            // reads for the topic.
            manager.initMqtt(context, manager.pushConfig);
        }
        manager.retryCount = 0;
        AppMethodBeat.o(65348);
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(65349);
        Log.i(AliyunPushManager.TAG, "Get Aliyun reg config failed code : " + code + ", msg : " + msg);
        // The post-increment compares the old count: at counts 0, 1 and 2 the request is retried
        // and at 3 it gives up, so one first try plus three retries makes four requests before the
        // connection is reported down.
        if (manager.retryCount++ < 3) {
            // Sleeps 100 ms on the thread running this callback; every retry builds a new
            // callback, which is why the count lives on the manager.
            SystemClock.sleep(100);
            manager.requestPushRegister(context);
        } else {
            Log.i(AliyunPushManager.TAG, "Get Aliyun reg config failed after try 3 times.");
            MqttHeartbeatManager.getInstance().onConnectionChanged(false);
        }
        AppMethodBeat.o(65349);
    }

    @Override
    public void onSucceed(PushServiceRegisterBean registerBean) {
        AppMethodBeat.i(65350);
        handleRegisterResult(registerBean);
        AppMethodBeat.o(65350);
    }
}

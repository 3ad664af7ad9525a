/*
 * Reacts to the outcome of one topic subscribe. On success it hands the manager's LinkKit channel
 * and credentials to AliyunMqttManager, sends a sync request and starts the heartbeat. On failure
 * it resubscribes after a short pause, up to three retries, then reports the connection down.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.os.SystemClock;
import android.util.Log;

import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.aliyun.alink.linksdk.tools.AError;

/**
 * @desc topic订阅监听
 */
class SubscribeListener implements IConnectSubscribeListener {

    final AliyunPushManager manager;

    SubscribeListener(AliyunPushManager aliyunPushManager) {
        this.manager = aliyunPushManager;
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(65355);
        Log.i(AliyunPushManager.TAG, BaseUtil.getCurProcessName(SpeakerApp.getAppContext())
                + " subscribe onSuccess iLinkKit:" + manager.linkKit + ", mAliyunPushConfig:" + manager.pushConfig);
        Log.i(AliyunPushManager.TAG, "AliyunMqttManager.getInstance :" + AliyunMqttManager.getInstance());
        // init runs first so the singleton holds the channel and config before sendSyncRequest is
        // called on it.
        AliyunMqttManager.getInstance().init(manager.linkKit, manager.pushConfig);
        AliyunMqttManager.getInstance().sendSyncRequest();
        MqttHeartbeatManager.getInstance().startHeartbeat();
        // Resetting the counter gives a later failure its full three retries again.
        manager.subscribeRetryCount = 0;
        AppMethodBeat.o(65355);
    }

    @Override
    public void onFailure(AError aError) {
        AppMethodBeat.i(65356);
        Log.i(AliyunPushManager.TAG, "subscribe onFailure [" + aError.getMsg() + " "
                + aError.getCode() + " " + aError.getSubMsg() + " " + aError.getSubCode() + "]");

        // Same post-increment test as the credential retry: counts 0 to 2 resubscribe, so there
        // are at most four subscribe attempts in all, and the 100 ms sleep blocks the callback
        // thread.
        if (manager.subscribeRetryCount++ < 3) {
            SystemClock.sleep(100);
            manager.subscribeTopic();
        } else {
            Log.i(AliyunPushManager.TAG, "Aliyun subscribe failed after try 3 times.");
            MqttHeartbeatManager.getInstance().onConnectionChanged(false);
        }
        AppMethodBeat.o(65356);
    }
}

/*
 * Receives the outcome of LinkKit initialization for one manager: an error reports the connection
 * as down, while a finished init moves on to subscribing the manager's topic.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.util.Log;

import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.aliyun.alink.linksdk.tools.AError;

/**
 * @desc Aliyun链接监听
 */
class LinkKitConnectListener implements ILinkKitConnectListener {

    final AliyunPushManager manager;

    LinkKitConnectListener(AliyunPushManager aliyunPushManager) {
        this.manager = aliyunPushManager;
    }

    @Override
    public void onError(AError aError) {
        AppMethodBeat.i(65351);
        Log.w(AliyunPushManager.TAG, "onError() called with: aError = [" + aError + "]");
        // No retry is started from here; the heartbeat manager only learns that the connection is
        // down.
        MqttHeartbeatManager.getInstance().onConnectionChanged(false);
        AppMethodBeat.o(65351);
    }

    @Override
    public void onInitDone(Object data) {
        AppMethodBeat.i(65352);
        Log.i(AliyunPushManager.TAG, "onInitDone() called with: data = [" + data + "]");
        // subscribeTopic uses manager.linkKit, which initMqtt set before calling init.
        manager.subscribeTopic();
        AppMethodBeat.o(65352);
    }
}

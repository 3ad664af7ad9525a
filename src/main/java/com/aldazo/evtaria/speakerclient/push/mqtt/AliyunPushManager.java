/*
 * Brings the speaker's push channel up in stages: init either waits on a connectivity receiver or
 * asks the Orion client for device credentials, PushRegisterCallback stores them in pushConfig and
 * calls initMqtt, LinkKit init then reports to LinkKitConnectListener, which calls subscribeTopic,
 * and SubscribeListener completes the setup. These callbacks read and write this manager's
 * package-private fields, so the credentials, the channel and both retry counters persist across
 * repeated attempts. Failures along the way end with MqttHeartbeatManager being told the
 * connection is down.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linkkit.api.ILinkKit;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linkkit.api.LinkKitInitParams;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @desc 阿里云推送管理
 */
public class AliyunPushManager {

    public static final String TAG = AliyunPushManager.class.getSimpleName();

    /**
     * 设备凭证，包括productKey、deviceName、deviceSecret
     */
    AliyunPushConfig pushConfig;

    /**
     * 设备长连接通道
     */
    ILinkKit linkKit;

    /**
     * 订阅topic的请求
     */
    private MqttSubscribeRequest subscribeRequest;

    /**
     * 数据监听
     */
    private AliyunMessageListener pushListener;

    /**
     * Counts credential request retries; PushRegisterCallback increments it on each failure and
     * resets it to 0 once a result arrives.
     */
    int retryCount = 0;
    /**
     * Counts subscribe retries for SubscribeListener; it is kept here because each subscribe
     * attempt builds a new listener.
     */
    int subscribeRetryCount = 0;

    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

    public AliyunPushManager() {
    }

    /**
     * Each call passes a new callback bound to this manager and context, which the callback reuses
     * to retry and later to start the channel.
     */
    final void requestPushRegister(Context context) {
        AppMethodBeat.i(65365);
        OrionClient.getInstance().pushServiceRegister(new PushRegisterCallback(this, context));
        AppMethodBeat.o(65365);
    }

    public void init(Context context) {
        AppMethodBeat.i(65362);
        boolean networkAvailable = NetworkUtils2.isNetworkConnected();
        Log.i(TAG, "networkAvailable: " + networkAvailable);
        if (!networkAvailable) {
            // With no network, no credential request is made here; instead the receiver, built
            // with this manager, is registered for connectivity broadcasts.
            context.registerReceiver(networkReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            requestPushRegister(context);
        }
        AppMethodBeat.o(65362);
    }

    final void initMqtt(Context context, AliyunPushConfig aliyunPushConfig) {
        AppMethodBeat.i(65367);
        // Without a context or credentials the channel cannot start, so the connection is reported
        // down and nothing else is set up.
        if (context == null || aliyunPushConfig == null) {
            MqttHeartbeatManager.getInstance().onConnectionChanged(false);
            AppMethodBeat.o(65367);
            return;
        }
        Log.i(TAG, "initMqtt");
        com.aliyun.alink.linksdk.tools.ALog.setLevel((byte) 1);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = aliyunPushConfig.productKey;
        deviceInfo.deviceName = aliyunPushConfig.deviceName;
        deviceInfo.deviceSecret = aliyunPushConfig.deviceSecret;

        LinkKitInitParams params = new LinkKitInitParams();
        // 设置要初始化的设备信息
        params.deviceInfo = deviceInfo;

        // 获取LinkKit实例
        linkKit = LinkKit.getInstance();
        // 注册监听
        pushListener = new AliyunMessageListener();
        linkKit.registerOnPushListener(pushListener);
        // 进行初始化
        linkKit.init(context.getApplicationContext(), params, new LinkKitConnectListener(this));
        AppMethodBeat.o(65367);
    }

    /**
     * @desc 订阅topic
     */
    final void subscribeTopic() {
        AppMethodBeat.i(65370);
        // Runs after PushRegisterCallback has filled pushConfig and initMqtt has set linkKit,
        // since both are used below.
        if (pushConfig == null) {
            Log.w(TAG, "subscribe mAliyunPushConfig null");
            AppMethodBeat.o(65370);
            return;
        }
        Log.i(TAG, "subscribe topic " + pushConfig.getSubScribeTopic());
        subscribeRequest = new MqttSubscribeRequest();
        subscribeRequest.topic = pushConfig.getSubScribeTopic();
        subscribeRequest.isSubscribe = true;
        // Each call builds a fresh request and listener; retries from SubscribeListener come back
        // through here.
        linkKit.subscribe(subscribeRequest, new SubscribeListener(this));
        AppMethodBeat.o(65370);
    }
}

/*
 * Publishes JSON payloads to the device's Aliyun publish topic from a lazily created singleton
 * that holds the link kit and connection config. Callers pass plain JSON. publish parses it with
 * PushUtils.parseMqttData and wraps it in an MqttActionRequest with intent mqttAction, addressed
 * from the app's device id to the speaker serial number. Publishing needs init to have supplied
 * both values. Until then, publish only starts a fresh AliyunPushManager and the payload is not
 * sent. sendSyncRequest and sendCancelRequest send a bare MqttBean whose action is "40" or "41".
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.util.Log;

import com.aliyun.alink.linkkit.api.ILinkKit;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.push.utils.PushUtils;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashSet;
import java.util.Set;

public class AliyunMqttManager {
    private ILinkKit linkKit;
    private AliyunPushConfig pushConfig;
    private Set<String> topics;

    public static AliyunMqttManager getInstance() {
        AppMethodBeat.i(65338);
        AliyunMqttManager instance = InstanceHolder.INSTANCE;
        AppMethodBeat.o(65338);
        return instance;
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE when getInstance first touches this class, and
     * class initialization is thread-safe, so exactly one manager is created without explicit
     * locking.
     */
    private static class InstanceHolder {
        private static final AliyunMqttManager INSTANCE;

        static {
            AppMethodBeat.i(65336);
            INSTANCE = new AliyunMqttManager();
            AppMethodBeat.o(65336);
        }
    }

    private AliyunMqttManager() {
        AppMethodBeat.i(65337);
        topics = new HashSet<>();
        AppMethodBeat.o(65337);
    }

    /**
     * publish needs both values; passing null for either keeps publish on its fallback path.
     */
    public void init(ILinkKit linkKit, AliyunPushConfig aliyunPushConfig) {
        this.linkKit = linkKit;
        this.pushConfig = aliyunPushConfig;
    }

    public void sendSyncRequest() {
        AppMethodBeat.i(65342);
        MqttBean mqttBean = new MqttBean();
        // The action goes out as the string "40", built from the int.
        mqttBean.setAction(String.valueOf(40));
        publish(new Gson().toJson(mqttBean));
        AppMethodBeat.o(65342);
    }

    /**
     * Same as sendSyncRequest, but with action "41".
     */
    public void sendCancelRequest() {
        AppMethodBeat.i(65343);
        MqttBean mqttBean = new MqttBean();
        mqttBean.setAction(String.valueOf(41));

        publish(new Gson().toJson(mqttBean));
        AppMethodBeat.o(65343);
    }

    public void publish(String data) {
        AppMethodBeat.i(65341);
        // The config's toString masks the device secret, so this log line does not print it.
        Log.e("AliyunMqttManager", BaseUtil.getCurProcessName(SpeakerApp.getAppContext()) + " publish iLinkKit " + linkKit + ", mAliyunPushConfig: " + pushConfig);
        Log.v("AliyunMqttManager", "AliyunMqttManager.getInstance :" + AliyunMqttManager.getInstance());
        // Without init, the payload is dropped: a new AliyunPushManager is initialized with the
        // app context and the method returns without sending or retrying.
        if (linkKit == null || pushConfig == null) {
            Log.w("AliyunMqttManager", "publish iLinkKit or mAliyunPushConfig null");
            AliyunPushManager pushManager = new AliyunPushManager();
            pushManager.init(SpeakerApp.getAppContext());
            AppMethodBeat.o(65341);
        } else {
            MqttPublishRequest publishRequest = new MqttPublishRequest();
            publishRequest.isRPC = false;
            String topic = pushConfig.getSubPublishTopic();
            Log.v("AliyunMqttManager", "publish topic " + topic);
            publishRequest.topic = topic;
            // targetDeviceName is the speaker serial number, deviceName is the app's device id,
            // and data is the caller's JSON parsed into a JsonElement.
            MqttActionRequest actionRequest = new MqttActionRequest(Constant.getSpeakerSn(), DeviceUtils2.getDeviceIdOfApp(), "mqttAction", PushUtils.parseMqttData(data));
            String json = new Gson().toJson(actionRequest);
            Log.e("AliyunMqttManager", "publish json " + json + ", deviceName=" + Constant.getSpeakerSn());
            publishRequest.payloadObj = json;
            // The callback only logs the outcome, so a failed publish is not retried.
            linkKit.publish(publishRequest, new PublishCallback(this));

            AppMethodBeat.o(65341);
        }
    }
}

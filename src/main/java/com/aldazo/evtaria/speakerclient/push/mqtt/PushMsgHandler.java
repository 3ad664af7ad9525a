/*
 * Turns one raw MQTT JSON string into a speaker status update: it parses the envelope, drops
 * messages meant for another device serial, converts the data with StatusConverter and passes the
 * result to OrionSpeakerStatusManager. Any step that yields null ends the chain with a log line.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.util.Log;

import com.google.gson.Gson;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @desc mqtt消息处理
 */
public class PushMsgHandler {

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization makes that single creation thread-safe.
     */
    private static class SingletonHolder {
        private static final PushMsgHandler INSTANCE = new PushMsgHandler();
    }

    public static PushMsgHandler getInstance() {
        AppMethodBeat.i(65442);
        PushMsgHandler instance = SingletonHolder.INSTANCE;
        AppMethodBeat.o(65442);
        return instance;
    }

    public void handleMqttMessage(String mqttMsg) {
        AppMethodBeat.i(65443);
        Log.i("PushMsgHandler", "handleMQTTMsg：" + "mqttMsg=" + mqttMsg);

        // Gson returns null for a null or empty string, and the next check handles that.
        MQTTProtocol protocol = new Gson().fromJson(mqttMsg, MQTTProtocol.class);
        Log.i("PushMsgHandler", "handleMQTTMsg：" + "protocol=" + new Gson().toJson(protocol));

        if (protocol == null || protocol.getMqttData() == null) {
            AppMethodBeat.o(65443);
            return;
        }

        // 判断是否为匹配的设备
        String deviceName = protocol.getDeviceName();
        // A message whose device name is null fails this match and is dropped as well.
        if (!Constant.getSpeakerSn().equals(deviceName)) {
            Log.i("PushMsgHandler", "handleMQTTMsg：" + "目前sn并不是目标设备，这块需要音箱端优化");
            AppMethodBeat.o(65443);
            return;
        }

        // 处理业务，通知状态变更
        BoxStatus boxStatus = StatusConverter.parseBoxStatus(protocol);
        if (boxStatus != null) {
            Log.i("PushMsgHandler", "handleMQTTMsg：" + "boxStatus : " + new Gson().toJson(boxStatus));
            Log.i("PushMsgHandler", "handleMQTTMsg：" + "boxStatus action_key : " + boxStatus.getActionKey());

            SpeakerStatus speakerStatus = StatusConverter.toSpeakerStatus(boxStatus);
            if (speakerStatus != null) {
                OrionSpeakerStatusManager.getInstance().updateSuccessStatus(speakerStatus);
            } else {
                Log.i("PushMsgHandler", "handleMQTTMsg：" + "speakerStatus null");
            }
        } else {
            Log.i("PushMsgHandler", "handleMQTTMsg：" + "boxStatus null");
        }
        AppMethodBeat.o(65443);
    }

}

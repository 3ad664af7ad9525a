/*
 * Receives messages from the Aliyun IoT connection and routes them. A message that is the very
 * same object as the one just before it is dropped. JSON whose data object has a non-empty
 * verify_time counts as a heartbeat reply: it is reported to MqttHeartbeatManager and goes no
 * further. Every other message is decoded from bytes and handed to PushMsgHandler. Connection
 * state changes are also forwarded to MqttHeartbeatManager, which starts heartbeats on CONNECTED
 * and stops them on any other state, including null.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AliyunMessageListener implements IConnectNotifyListener {
    /**
     * Last message seen by onNotify. It is compared by reference, so an equal but distinct message
     * object does not count as a repeat.
     */
    private AMessage lastMessage = null;

    /**
     * Returns true only when the same object arrives twice in a row. It always records the
     * argument as the new last message, so A, then B, then A again lets the second A through.
     */
    private boolean isDuplicateMessage(AMessage aMessage) {
        boolean calPre = true;
        if (aMessage != lastMessage) {
            calPre = false;
        }
        lastMessage = aMessage;
        return calPre;
    }


    /**
     * Accepts every connection id and topic, so onNotify sees all messages.
     */
    @Override
    public boolean shouldHandle(String s, String s1) {
        return true;
    }

    @Override
    public void onNotify(String connectId, String topic, AMessage aMessage) {
        AppMethodBeat.i(65320);
        Log.e("AliyunMessageReceiver", "Aliyun onNotify() called with: s = [" + connectId + "], s1 = [" + topic + "], aMessage = [" + aMessage.getData() + "]");


        // The repeat check runs before any decoding, so a repeated object costs no parsing.
        if (isDuplicateMessage(aMessage)) {
            Log.d("AliyunMessageReceiver", "消息重复了");
            AppMethodBeat.o(65320);
            return;
        }
        String jsonMqttMsg = "";
        try {
            // The cast expects a byte array payload; any other type throws, the catch below logs
            // it, and the message is dropped.
            byte[] data = (byte[]) aMessage.getData();
            // Decodes with the platform default charset, which is UTF-8 on Android.
            jsonMqttMsg = new String(data);
            Log.d("AliyunMessageReceiver", "onNotify() jsonObject = " + jsonMqttMsg);
            Log.i("AliyunMessageReceiver", "Aliyun onPush , onCommand topic=" + topic + ",data=" + jsonMqttMsg);


            // Heartbeat replies stop here and never reach PushMsgHandler.
            if (isStateMessage(jsonMqttMsg)) {
                Log.d("AliyunMessageReceiver", "This is checkIsState msg.");
                AppMethodBeat.o(65320);
                return;
            }
            PushMsgHandler.getInstance().handleMqttMessage(jsonMqttMsg);

        } catch (Exception e) {
            Log.w("AliyunMessageReceiver", "onNotify() jsonObject = Exception" + e.getMessage());
        }
        AppMethodBeat.o(65320);
    }

    /**
     * Returns true for JSON like {"data":{"verify_time":"..."}}, and sets hasResponse as a side
     * effect. A missing data key, a non-object root or invalid JSON throws inside the try and
     * yields false, so the message is treated as an ordinary push.
     */
    private boolean isStateMessage(String jsonMqttMsg) {
        AppMethodBeat.i(65321);
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(jsonMqttMsg);
            if (element != null) {
                JsonElement verifyTime = element.getAsJsonObject().get("data").getAsJsonObject().get("verify_time");
                if (verifyTime != null
                        && !TextUtils.isEmpty(verifyTime
                        .getAsString())) {
                    Log.d("AliyunMessageReceiver", "checkIsStateMsg() verifyTime = " + verifyTime.getAsString());

                    // HeartbeatTask reads this flag five seconds after it publishes a beat.
                    MqttHeartbeatManager.getInstance().setHasResponse(true);
                    AppMethodBeat.o(65321);
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("AliyunMessageReceiver", "onNotify() mqtt jsonObject = Exception " + e.getMessage());
        }
        AppMethodBeat.o(65321);
        return false;
    }

    /**
     * Stores the state before starting or stopping heartbeats, so isConnected already reflects it
     * when the first beat runs.
     */
    @Override
    public void onConnectStateChange(String userId, ConnectState connectState) {
        AppMethodBeat.i(65322);
        Log.i("AliyunMessageReceiver", "onConnectStateChange() called with: s = [" + userId
                + "], connectState = [" + connectState + "]");
        MqttHeartbeatManager.getInstance().setConnectState(connectState);
        if (connectState != null && connectState.equals(ConnectState.CONNECTED)) {
            MqttHeartbeatManager.getInstance().startHeartbeat();
        } else {
            MqttHeartbeatManager.getInstance().stopHeartbeat();
        }
        AppMethodBeat.o(65322);
    }
}

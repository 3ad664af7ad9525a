/*
 * Builds the body that AliyunMqttManager.publish sends: one params object holding the target
 * device, the sender device, the intent and the data. Example:
 * {"params":{"targetDeviceName":"...","deviceName":"...","data":{...},"intent":"mqttAction"}}.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MqttActionRequest {

    @SerializedName("params")
    private MqttParams params;

    public MqttActionRequest(String targetDeviceName, String deviceName, String intent, JsonElement jsonElement) {
        AppMethodBeat.i(64416);

        // Every argument goes into the nested params, so the top level has only that one key.
        params = new MqttParams(targetDeviceName, deviceName, intent, jsonElement);
        AppMethodBeat.o(64416);
    }

    public static class MqttParams {
        @SerializedName("targetDeviceName")
        private String targetDeviceName;

        @SerializedName("deviceName")
        private String deviceName;

        @SerializedName("data")
        private JsonElement data;

        @SerializedName("intent")
        private String intent;

        /**
         * Values are stored as given. The data field refers to the caller's JsonElement instance
         * rather than a copy, so later changes to that element show up if serialized afterwards.
         */
        public MqttParams(String targetDeviceName, String deviceName, String intent, JsonElement jsonElement) {
            this.targetDeviceName = targetDeviceName;
            this.deviceName = deviceName;
            this.data = jsonElement;
            this.intent = intent;
        }
    }
}

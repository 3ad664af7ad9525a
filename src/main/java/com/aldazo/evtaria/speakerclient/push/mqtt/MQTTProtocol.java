/*
 * Gson-mapped message envelope carrying sender and target device names and a data payload. The
 * payload is kept as an untyped JsonElement so it can hold any JSON shape.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Description : 阿里云mqtt发送的json数据格式
 */
@Keep
public class MQTTProtocol {

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("targetDeviceName")
    private String targetDeviceName;

    /**
     * Holding a JsonElement lets the reader decide later whether the payload is an object, an
     * array or a primitive.
     */
    @SerializedName("data")
    private JsonElement mqttData;

    public String getDeviceName() {
        return deviceName;
    }

    public JsonElement getMqttData() {
        return mqttData;
    }

    public String getTargetDeviceName() {
        return targetDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMqttData(JsonElement mqttData) {
        this.mqttData = mqttData;
    }

    public void setTargetDeviceName(String targetDeviceName) {
        this.targetDeviceName = targetDeviceName;
    }
}

/*
 * Plain bean for application state sent in messages; it holds only whether the MQTT connection is
 * up.
 */
package com.sdk.orion.ui.baselibrary.listener.bean;

import androidx.annotation.Keep;

/**
 * @description 应用消息
 */
@Keep
public class AppMessage {

    /****** Mqtt 相关消息 *****/

    private boolean isMqttConnected;    // 是否连接了Mqtt

    public boolean isMqttConnected() {
        return isMqttConnected;
    }

    public void setMqttConnected(boolean mqttConnected) {
        isMqttConnected = mqttConnected;
    }

}

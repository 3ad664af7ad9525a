/*
 * Gson-mapped connection settings for the Aliyun channel; the subscribe and publish topic paths
 * are built from two of them.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Description : 阿里云连接的参数配置
 */
@Keep
public class AliyunPushConfig {

    @SerializedName("device_name")
    public String deviceName;

    @SerializedName("iot_id")
    public String iotId;

    @SerializedName("product_key")
    public String productKey;

    @SerializedName("request_id")
    public String requestId;

    @SerializedName("device_secret")
    public String deviceSecret;

    @SerializedName("success")
    public boolean success;

    // 订阅主题
    public String getSubScribeTopic() {
        AppMethodBeat.i(65344);
        // Example: productKey "pk" and deviceName "dn" give "/pk/dn/m2mSubscribe". A null field
        // appears as the text "null" in the path.
        String subscribeTopic = "/" + productKey + "/" + deviceName + "/m2mSubscribe";
        AppMethodBeat.o(65344);
        return subscribeTopic;
    }

    // 发布主题
    public String getSubPublishTopic() {
        AppMethodBeat.i(65345);
        // Same pattern as the subscribe topic, ending in m2mPublish; publish sends every payload
        // here.
        String publishTopic = "/" + productKey + "/" + deviceName + "/m2mPublish";
        AppMethodBeat.o(65345);
        return publishTopic;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(65346);
        // device_secret is printed as *** whenever it is set, and as null only when it is absent,
        // so logging this object never shows the secret.
        String description = "AliyunPushConfig{" +
                "device_name='" + deviceName + '\'' +
                ", iot_id='" + iotId + '\'' +
                ", product_key='" + productKey + '\'' +
                ", request_id='" + requestId + '\'' +
                ", device_secret='" + (deviceSecret == null ? "null" : "***") + '\'' +
                ", success=" + success +
                '}';
        AppMethodBeat.o(65346);
        return description;
    }
}

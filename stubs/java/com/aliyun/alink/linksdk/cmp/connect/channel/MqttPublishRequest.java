// Stand-in for Aliyun IoT LinkKit: publish payloadObj (text or bytes) on topic.
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class MqttPublishRequest extends ARequest {
    public String topic;
    public boolean isRPC;
    public int qos;
    public Object payloadObj;
}

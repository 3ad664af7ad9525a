// Stand-in for Aliyun IoT LinkKit: subscribe (isSubscribe) or unsubscribe a topic.
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class MqttSubscribeRequest extends ARequest {
    public String topic;
    public boolean isSubscribe = true;
}

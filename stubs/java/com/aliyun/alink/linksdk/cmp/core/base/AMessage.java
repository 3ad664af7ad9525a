// Stand-in for Aliyun IoT LinkKit: a message that came in on a subscribed topic (data is the payload bytes).
package com.aliyun.alink.linksdk.cmp.core.base;

public class AMessage {
    public Object data;

    public Object getData() {
        return data;
    }
}

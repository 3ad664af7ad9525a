// Stand-in for Aliyun IoT LinkKit (not on Maven Central): a request as the connection layer sends it (CoAP on
// the LAN: address, port, topic path, method, payload).
package com.aliyun.alink.linksdk.cmp.api;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class CommonRequest extends ARequest {
    public enum Method { GET, POST, PUT, DELETE }

    public String ip;
    public int port;
    public String topic;
    public Method mothod;
    public Object payload;
    public Object context;
    public int type;
    public boolean isSecurity;
    public String traceId;
    public String alinkIdForTracker;
}

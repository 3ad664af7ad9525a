// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the base of the thing-model payloads: a request id (one
// counter for the process), the device and the method.
package com.aliyun.alink.linksdk.tmp.device.payload;

import java.util.concurrent.atomic.AtomicInteger;

public class CommonRequestPayload {
    private static final AtomicInteger IDS = new AtomicInteger();
    protected String id = String.valueOf(IDS.incrementAndGet());
    protected String productKey;
    protected String deviceName;
    protected String method;

    public CommonRequestPayload() {
    }

    public CommonRequestPayload(String productKey, String deviceName) {
        this.productKey = productKey;
        this.deviceName = deviceName;
    }

    public String getId() { return id; }
    public void setMethod(String method) { this.method = method; }
}

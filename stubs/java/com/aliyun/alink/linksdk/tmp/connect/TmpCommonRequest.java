// Stand-in for Aliyun IoT LinkKit (not on Maven Central): a thing-model (TMP) request: the connection-layer request
// and the device it is for.
package com.aliyun.alink.linksdk.tmp.connect;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class TmpCommonRequest {
    protected final ARequest request;
    protected String productKey;
    protected String deviceName;
    protected Object tag;
    protected boolean isSecurity;

    public TmpCommonRequest(ARequest request) {
        this.request = request;
    }

    public void setProductKey(String productKey) { this.productKey = productKey; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public void setTag(Object tag) { this.tag = tag; }
    public void setIsSecurity(boolean isSecurity) { this.isSecurity = isSecurity; }
}

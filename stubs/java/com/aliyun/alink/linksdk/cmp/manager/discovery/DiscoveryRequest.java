// Stand-in for Aliyun IoT LinkKit (not on Maven Central): a request to find one device again on the LAN.
package com.aliyun.alink.linksdk.cmp.manager.discovery;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class DiscoveryRequest extends ARequest {
    public String productKey;
    public String deviceName;
}

// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the payload of a LAN discovery.
package com.aliyun.alink.linksdk.tmp.device.payload.discovery;

import com.aliyun.alink.linksdk.tmp.device.payload.CommonRequestPayload;

public class DiscoveryRequestPayload extends CommonRequestPayload {
}
